/*
 * Holds the tracks and waypoints of one GPX document, with its address, in mutable lists that
 * callers fill through the getters. The lists are final and handed out directly, so every holder
 * of the model shares the same list objects. clear() empties both lists and drops the address.
 * GpxPoi pairs a name with a position.
 */
package de.pelnevik.criticalmaps.model.gpx;

import org.osmdroid.util.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracks and waypoints of the GPX document last read, and its address.
 */
public class GpxModel {

    private String uri;
    /**
     * Each inner list is one track segment's points in order.
     */
    private final List<List<GeoPoint>> tracks = new ArrayList<>();
    private final List<GpxPoi> poiList = new ArrayList<>();

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public List<List<GeoPoint>> getTracks() {
        return tracks;
    }

    public List<GpxPoi> getPoiList() {
        return poiList;
    }

    public void clear() {
        uri = null;
        tracks.clear();
        poiList.clear();
    }

    public static class GpxPoi {
        private final String name;
        private final GeoPoint position;

        public GpxPoi(String name, GeoPoint position) {
            this.name = name;
            this.position = position;
        }

        public String getName() {
            return name;
        }

        public GeoPoint getPosition() {
            return position;
        }
    }
}
