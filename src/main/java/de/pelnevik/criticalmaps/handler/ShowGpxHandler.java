/*
 * showGpx rebuilds the GPX overlays from scratch on each call. It removes the ones it added last
 * time and reads the two settings. It loads the file through GpxReader only when the chosen URI
 * differs from the one GpxModel reports, then adds one polyline per track and one marker per
 * waypoint. gpxOverlays lists exactly what this handler put on the map, so it can take those off
 * again without touching other overlays.
 */
package de.pelnevik.criticalmaps.handler;

import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import de.pelnevik.criticalmaps.App;
import de.pelnevik.criticalmaps.R;
import de.pelnevik.criticalmaps.fragments.SettingsFragment;
import de.pelnevik.criticalmaps.model.gpx.GpxModel;
import de.pelnevik.criticalmaps.utils.GpxReader;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws the chosen GPX file's tracks and waypoints on the map while showing it is switched on.
 */
public class ShowGpxHandler {

    private final SharedPreferences sharedPreferences;
    private final GpxModel gpxModel;
    private final App app;
    private final GpxReader gpxReader;
    private final List<Overlay> gpxOverlays = new ArrayList<>();

    public ShowGpxHandler(SharedPreferences sharedPreferences, GpxModel gpxModel, App app,
                          GpxReader gpxReader) {
        this.sharedPreferences = sharedPreferences;
        this.gpxModel = gpxModel;
        this.app = app;
        this.gpxReader = gpxReader;
    }

    public void showGpx(MapView mapView) {
        // Runs even when showing is switched off, which is how turning the setting off clears a
        // drawn track.
        mapView.getOverlays().removeAll(gpxOverlays);
        gpxOverlays.clear();
        boolean showTrack = sharedPreferences.getBoolean(SettingsFragment.SHOW_GPX, false);
        String gpxUri = sharedPreferences.getString(SettingsFragment.GPX_FILE, null);
        if (showTrack && gpxUri != null) {
            // When the URI matches what GpxModel reports, the tracks already held there are drawn
            // without reading the stream again.
            if (!gpxUri.equals(gpxModel.getUri())) {
                readFile(gpxUri);
            }
            // Overlays are collected in gpxOverlays and added in one addAll, so the next call
            // knows exactly which to remove.
            for (List<GeoPoint> track : gpxModel.getTracks()) {
                Polyline line = new Polyline(mapView);
                line.setPoints(track);
                gpxOverlays.add(line);
            }
            for (GpxModel.GpxPoi poi : gpxModel.getPoiList()) {
                Marker marker = new Marker(mapView);
                marker.setPosition(poi.getPosition());
                marker.setTitle(poi.getName());
                gpxOverlays.add(marker);
            }
            mapView.getOverlays().addAll(gpxOverlays);
        }
        // Redraws in both branches, so removed overlays vanish even when nothing new is added.
        mapView.invalidate();
    }

    private void readFile(String gpxUri) {
        // Any exception is caught here, whether from opening the URI, such as a SecurityException,
        // or from reading it; try-with-resources closes the stream first.
        try (InputStream gpxInputStream = app.getContentResolver().openInputStream(Uri.parse(gpxUri))) {
            gpxReader.readDataFromStream(gpxInputStream, gpxUri);
        } catch (Exception e) {
            // remembered as read with nothing in it, so the user is told once per file
            gpxModel.clear();
            gpxModel.setUri(gpxUri);
            Toast.makeText(app, R.string.gpx_reading_error, Toast.LENGTH_LONG).show();
        }
    }
}
