/*
 * Shows an osmdroid map with a marker for each other user, plus one for the user's own position
 * when known. Buttons center the map on the own location, reset the rotation to north, and explain
 * a missing connection. osmdroid's user agent and cache paths are set from the active storage
 * location before the map view is built. While resumed, the fragment listens on the event bus:
 * location and server events redraw the markers, connectivity events toggle the offline button,
 * and GPS status events show a message.
 */
package de.pelnevik.criticalmaps.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.squareup.otto.Subscribe;

import de.pelnevik.criticalmaps.App;
import de.pelnevik.criticalmaps.R;
import de.pelnevik.criticalmaps.databinding.FragmentMapBinding;
import de.pelnevik.criticalmaps.events.GpsStatusChangedEvent;
import de.pelnevik.criticalmaps.events.NetworkConnectivityChangedEvent;
import de.pelnevik.criticalmaps.events.NewLocationEvent;
import de.pelnevik.criticalmaps.events.NewServerResponseEvent;
import de.pelnevik.criticalmaps.handler.ShowGpxHandler;
import de.pelnevik.criticalmaps.managers.LocationUpdateManager;
import de.pelnevik.criticalmaps.model.OtherUsersLocationModel;
import de.pelnevik.criticalmaps.model.OwnLocationModel;
import de.pelnevik.criticalmaps.provider.EventBus;
import de.pelnevik.criticalmaps.provider.StorageLocationProvider;

import org.osmdroid.config.Configuration;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.gestures.RotationGestureOverlay;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MapFragment extends Fragment {

    /**
     * Zoom level applied when the map view is created; the user can change it afterwards with
     * multitouch gestures.
     */
    private static final double DEFAULT_ZOOM = 15.0;

    @Inject
    OwnLocationModel ownLocationModel;

    @Inject
    OtherUsersLocationModel otherUsersLocationModel;

    @Inject
    EventBus eventBus;

    @Inject
    LocationUpdateManager locationUpdateManager;

    @Inject
    ShowGpxHandler showGpxHandler;

    @Inject
    SharedPreferences sharedPreferences;

    private FragmentMapBinding binding;
    private MapView mapView;
    private RotationGestureOverlay rotationGestureOverlay;
    /**
     * Markers this fragment added to the overlay list, kept so refreshView removes exactly these
     * and leaves other overlays, such as the rotation overlay, in place.
     */
    private final List<Marker> locationMarkers = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        App.components().inject(this);
        StorageLocationProvider storage = App.components().storageProvider();
        // Configuration is a process-wide singleton, so these values apply to every map view. They
        // are set again each time the view is created, picking up the storage location currently
        // active.
        Configuration.getInstance().setUserAgentValue(requireContext().getPackageName());
        Configuration.getInstance().setOsmdroidBasePath(storage.getActiveCacheBasePath());
        Configuration.getInstance().setOsmdroidTileCache(storage.getActiveTileCachePath());

        binding = FragmentMapBinding.inflate(inflater, container, false);
        mapView = new MapView(requireContext());
        mapView.setMultiTouchControls(true);
        mapView.setTilesScaledToDpi(true);
        mapView.getController().setZoom(DEFAULT_ZOOM);
        // Kept in a field so that onResume can enable or disable rotation from the MAP_ROTATION
        // setting, which defaults to off.
        rotationGestureOverlay = new RotationGestureOverlay(mapView);
        mapView.getOverlays().add(rotationGestureOverlay);
        binding.mapContainerLayout.addView(mapView);

        binding.mapSetCenterFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GeoPoint ownLocation = ownLocationModel.getLocation();
                // With no known own location there is nothing to center on, so a short notice is
                // shown instead.
                if (ownLocation == null) {
                    Toast.makeText(getContext(), R.string.map_no_own_location, Toast.LENGTH_SHORT).show();
                } else {
                    mapView.getController().setCenter(ownLocation);
                }
            }
        });
        binding.mapSetNorthFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Orientation 0 puts north back at the top after rotation gestures.
                mapView.setMapOrientation(0);
            }
        });
        binding.mapNoDataConnectivityFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), R.string.map_no_internet_connection, Toast.LENGTH_LONG).show();
            }
        });
        // The map starts centered on the own location if one is already known; otherwise no center
        // is set here.
        if (ownLocationModel.getLocation() != null) {
            mapView.getController().setCenter(ownLocationModel.getLocation());
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        rotationGestureOverlay.setEnabled(
                sharedPreferences.getBoolean(SettingsFragment.MAP_ROTATION, false));
        // Called on every resume, so it runs again each time the user comes back from another
        // screen.
        showGpxHandler.showGpx(mapView);
        refreshView();
        // Registration comes after the first refresh, and unregistration in onPause happens before
        // the map pauses, so bus events only reach a running map view.
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        eventBus.unregister(this);
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mapView.onDetach();
        super.onDestroyView();
    }

    public MapView getMapView() {
        return mapView;
    }

    @Subscribe
    public void handleNewLocation(NewLocationEvent e) {
        refreshView();
    }

    @Subscribe
    public void handleNewServerData(NewServerResponseEvent e) {
        refreshView();
    }

    @Subscribe
    public void handleNetworkConnectivityChanged(NetworkConnectivityChangedEvent e) {
        // The offline button is visible only while disconnected; tapping it explains the state
        // with a toast.
        binding.mapNoDataConnectivityFab.setVisibility(e.isConnected ? View.GONE : View.VISIBLE);
    }

    @Subscribe
    public void handleGpsStatusChanged(GpsStatusChangedEvent e) {
        int message;
        // Only these four statuses show a message; any other status returns without showing
        // anything.
        switch (e.status) {
            case DISABLED:
                message = R.string.map_gps_disabled;
                break;
            case NONEXISTENT:
                message = R.string.map_gps_nonexistent;
                break;
            case NO_PERMISSIONS:
                message = R.string.map_no_permission;
                break;
            case PERMISSION_PERMANENTLY_DENIED:
                message = R.string.map_permission_permanently_denied;
                break;
            default:
                return;
        }
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Rebuilds every marker from scratch. The previous markers are removed from the overlays, and
     * new ones are made for each other user and for the own location. They are then added and the
     * map is redrawn with invalidate. For example, with 3 other users and a known own position
     * there are 4 markers afterwards, however many there were before.
     */
    private void refreshView() {
        mapView.getOverlays().removeAll(locationMarkers);
        locationMarkers.clear();
        for (GeoPoint otherUser : otherUsersLocationModel.getOtherUsersLocations()) {
            locationMarkers.add(newMarker(otherUser));
        }
        if (ownLocationModel.getLocation() != null) {
            locationMarkers.add(newMarker(ownLocationModel.getLocation()));
        }
        mapView.getOverlays().addAll(locationMarkers);
        mapView.invalidate();
    }

    private Marker newMarker(GeoPoint position) {
        Marker marker = new Marker(mapView);
        marker.setPosition(position);
        // Anchoring at the center puts the middle of the icon on the coordinate.
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
        return marker;
    }
}
