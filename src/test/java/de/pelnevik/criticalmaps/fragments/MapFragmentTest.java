/*
 * Checks the map screen of a Robolectric-built Main by reading the overlays and centre of its map
 * view. Positions are fed by setting the fragment's injected models directly and posting the
 * events it listens for, with no real fix or server. The button checks also drive the settings
 * preference, the connectivity broadcast and the GPS status event, and read the toasts each
 * raises. Both tests use a fresh activity from launchMap.
 */
package de.pelnevik.criticalmaps.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import de.pelnevik.criticalmaps.App;
import de.pelnevik.criticalmaps.Main;
import de.pelnevik.criticalmaps.R;
import de.pelnevik.criticalmaps.events.Events;
import de.pelnevik.criticalmaps.events.GpsStatusChangedEvent;
import de.pelnevik.criticalmaps.service.ServerSyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.gestures.RotationGestureOverlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {

    /**
     * Turns each Marker's position into a "lat,lon" string in a set, so order and duplicates do
     * not matter; a marker at 52.0, 13.0 becomes "52.0,13.0" through double-to-string joining.
     */
    private static Set<String> markerPositions(MapFragment map) {
        Set<String> positions = new HashSet<>();
        for (Overlay overlay : map.getMapView().getOverlays()) {
            if (overlay instanceof Marker) {
                GeoPoint p = ((Marker) overlay).getPosition();
                positions.add(p.getLatitude() + "," + p.getLongitude());
            }
        }
        return positions;
    }

    /**
     * setup() runs the activity through its start-up lifecycle; the map fragment is expected to be
     * the first content of content_frame, which the cast relies on.
     */
    private static MapFragment launchMap() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        return (MapFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void showsOwnAndOtherUsersPositions() {
        MapFragment map = launchMap();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.0);
        fix.setLongitude(13.0);
        // The own fix is placed in the model and NEW_LOCATION_EVENT is posted, so the fragment
        // draws from the model rather than from a location provider.
        map.ownLocationModel.setLocation(fix);
        map.eventBus.post(Events.NEW_LOCATION_EVENT);
        Map<String, GeoPoint> others = new java.util.HashMap<>();
        others.put("b", new GeoPoint(52.1, 13.1));
        others.put("c", new GeoPoint(52.2, 13.2));
        map.otherUsersLocationModel.setLocations(others);
        map.eventBus.post(Events.NEW_SERVER_RESPONSE_EVENT);

        Set<String> expected = new HashSet<>();
        expected.add("52.0,13.0");
        expected.add("52.1,13.1");
        expected.add("52.2,13.2");
        // One own marker plus one per other user, three in all.
        assertEquals(expected, markerPositions(map));

        // The centre button moves the map to the own fix; the 1e-4 tolerance allows for projection
        // rounding in the map view.
        map.requireView().findViewById(R.id.map_set_center_fab).performClick();
        IGeoPoint center = map.getMapView().getMapCenter();
        assertEquals(52.0, center.getLatitude(), 1e-4);
        assertEquals(13.0, center.getLongitude(), 1e-4);
    }

    @Test
    public void buttonRules() {
        MapFragment map = launchMap();
        View root = map.requireView();

        // centre without a position says so
        root.findViewById(R.id.map_set_center_fab).performClick();
        // No fix has been set in this test, so the own location model has nothing to centre on.
        assertEquals(map.getString(R.string.map_no_own_location), ShadowToast.getTextOfLatestToast());

        // north turns the map back; turning by hand follows the settings' box
        map.getMapView().setMapOrientation(45);
        root.findViewById(R.id.map_set_north_fab).performClick();
        assertEquals(0, map.getMapView().getMapOrientation(), 0);
        // Gesture rotation starts off; the preference is written and the fragment paused and
        // resumed so that it reads the setting again.
        assertFalse(rotationOverlay(map).isEnabled());
        map.sharedPreferences.edit().putBoolean(SettingsFragment.MAP_ROTATION, true).apply();
        map.onPause();
        map.onResume();
        assertTrue(rotationOverlay(map).isEnabled());

        // offline: the FAB shows, and a tap says so
        Context app = RuntimeEnvironment.getApplication();
        // The sync service is created before the connectivity change is broadcast; the offline
        // button is expected to follow that change.
        Robolectric.buildService(ServerSyncService.class).create();
        View offline = root.findViewById(R.id.map_no_data_connectivity_fab);
        assertEquals(View.GONE, offline.getVisibility());
        // A null active network makes the connectivity shadow report no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Delivers the broadcast and any work it posts before visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, offline.getVisibility());
        offline.performClick();
        assertEquals(map.getString(R.string.map_no_internet_connection),
                ShadowToast.getTextOfLatestToast());

        // location switched off: the user is told
        Events.GPS_STATUS_CHANGED_EVENT.status = GpsStatusChangedEvent.Status.DISABLED;
        // The event is a shared static object whose status field is set just before posting.
        map.eventBus.post(Events.GPS_STATUS_CHANGED_EVENT);
        assertEquals(map.getString(R.string.map_gps_disabled), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Asserts that exactly one RotationGestureOverlay is on the map and returns it, so a second
     * one added on resume would fail the check.
     */
    private static RotationGestureOverlay rotationOverlay(MapFragment map) {
        List<Overlay> found = new ArrayList<>();
        for (Overlay overlay : map.getMapView().getOverlays()) {
            if (overlay instanceof RotationGestureOverlay) {
                found.add(overlay);
            }
        }
        assertEquals(1, found.size());
        return (RotationGestureOverlay) found.get(0);
    }
}
