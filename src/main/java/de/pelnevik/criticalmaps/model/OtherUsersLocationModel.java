/*
 * Keeps the other devices' positions in one map that each server answer replaces rather than
 * merges, so a device missing from the latest answer disappears. parseLocations builds a complete
 * new map first, so an unreadable answer leaves the current map in place.
 */
package de.pelnevik.criticalmaps.model;

import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The positions of the other devices, by their identifiers, as the server last sent them.
 */
public class OtherUsersLocationModel {

    private Map<String, GeoPoint> otherUsersLocations = new HashMap<>();

    /**
     * Reads {"device": {"latitude": .., "longitude": ..}, ..}; throws before anything is kept.
     */
    public static Map<String, GeoPoint> parseLocations(JSONObject locations) throws JSONException {
        Map<String, GeoPoint> parsed = new HashMap<>();
        Iterator<String> keys = locations.keys();
        while (keys.hasNext()) {
            String device = keys.next();
            JSONObject location = locations.getJSONObject(device);
            // getDouble also accepts numeric strings such as "52.5"; any other value throws.
            parsed.put(device, new GeoPoint(
                    location.getDouble("latitude"), location.getDouble("longitude")));
        }
        return parsed;
    }

    public void setLocations(Map<String, GeoPoint> locations) {
        otherUsersLocations = locations;
    }

    public Map<String, GeoPoint> getLocationsByDevice() {
        return Collections.unmodifiableMap(otherUsersLocations);
    }

    public List<GeoPoint> getOtherUsersLocations() {
        // A fresh copy in HashMap's unspecified order; changing it leaves the model untouched.
        return new ArrayList<>(otherUsersLocations.values());
    }
}
