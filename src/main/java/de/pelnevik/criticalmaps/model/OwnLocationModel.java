/*
 * Stores the latest fix from LocationUpdateManager as a point, an accuracy flag and the fix's own
 * time, and gives PullServerHandler the JSON for it. getLocationJson needs setLocation to have run
 * at least once, which is why PullServerHandler checks getLocation first.
 */
package de.pelnevik.criticalmaps.model;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;

/**
 * The last fix of this device.
 */
public class OwnLocationModel {

    /**
     * A fix whose accuracy radius is below this many metres counts as accurate.
     */
    public static final float ACCURACY_PRECISE_THRESHOLD = 50.0f;

    private GeoPoint ownLocation;
    private boolean isLocationPrecise;
    private long timestamp;

    public void setLocation(Location location) {
        ownLocation = new GeoPoint(location.getLatitude(), location.getLongitude());
        // A fix with no accuracy counts as imprecise; 30 m counts as precise, while 50 m or 80 m
        // does not.
        isLocationPrecise = location.hasAccuracy()
                && location.getAccuracy() < ACCURACY_PRECISE_THRESHOLD;
        // The fix's own time in UTC milliseconds, not the moment it was stored.
        timestamp = location.getTime();
    }

    public GeoPoint getLocation() {
        return ownLocation;
    }

    public boolean isLocationPrecise() {
        return isLocationPrecise;
    }

    public JSONObject getLocationJson() throws JSONException {
        return new JSONObject()
                .put("latitude", ownLocation.getLatitude())
                .put("longitude", ownLocation.getLongitude())
                .put("timestamp", timestamp);
    }
}
