/*
 * Parses a GPX document with a namespace-aware DOM parser and copies its track segments and
 * waypoints into the shared GpxModel. The model is cleared first and filled only once the whole
 * document has been read. So a parse error, a non-GPX root or a bad coordinate leaves it empty,
 * with no address. Each trkseg becomes one list of points, and each wpt becomes a named point.
 */
package de.pelnevik.criticalmaps.utils;

import de.pelnevik.criticalmaps.model.gpx.GpxModel;

import org.osmdroid.util.GeoPoint;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Reads a GPX document's tracks and waypoints into the GpxModel.
 */
public class GpxReader {

    private final GpxModel gpxModel;

    public GpxReader(GpxModel gpxModel) {
        this.gpxModel = gpxModel;
    }

    /**
     * Fills the model from the document at uri; a document that is not GPX leaves the model empty
     * and throws.
     */
    public void readDataFromStream(InputStream gpxInputStream, String uri)
            throws IOException, SAXException, ParserConfigurationException {
        gpxModel.clear();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Needed for getLocalName and getElementsByTagNameNS. Without namespace awareness,
        // getLocalName is null and the root check would reject every document.
        factory.setNamespaceAware(true);
        Document document = factory.newDocumentBuilder().parse(gpxInputStream);
        Element root = document.getDocumentElement();
        // Only the local name is compared, so the root is accepted in any namespace or with any
        // prefix.
        if (!"gpx".equals(root.getLocalName())) {
            throw new SAXException("not a GPX document: " + root.getLocalName());
        }
        List<List<GeoPoint>> tracks = new ArrayList<>();
        // each segment of a track is a line of its own
        NodeList segmentElements = root.getElementsByTagNameNS("*", "trkseg");
        // The "*" namespace matches trkseg elements in any namespace and at any depth, in document
        // order.
        for (int i = 0; i < segmentElements.getLength(); i++) {
            tracks.add(readPoints((Element) segmentElements.item(i), "trkpt"));
        }
        List<GpxModel.GpxPoi> poiList = new ArrayList<>();
        NodeList waypoints = root.getElementsByTagNameNS("*", "wpt");
        for (int i = 0; i < waypoints.getLength(); i++) {
            Element waypoint = (Element) waypoints.item(i);
            NodeList names = waypoint.getElementsByTagNameNS("*", "name");
            // Takes the first name element below the waypoint, trimmed. A waypoint without one
            // gets an empty name.
            String name = names.getLength() > 0 ? names.item(0).getTextContent().trim() : "";
            poiList.add(new GpxModel.GpxPoi(name, readPosition(waypoint)));
        }
        // Copied only here, after every point has parsed.
        gpxModel.getTracks().addAll(tracks);
        gpxModel.getPoiList().addAll(poiList);
        gpxModel.setUri(uri);
    }

    private List<GeoPoint> readPoints(Element parent, String tag) throws SAXException {
        List<GeoPoint> points = new ArrayList<>();
        // The segment's points, in document order.
        NodeList pointElements = parent.getElementsByTagNameNS("*", tag);
        for (int i = 0; i < pointElements.getLength(); i++) {
            points.add(readPosition((Element) pointElements.item(i)));
        }
        return points;
    }

    /**
     * A lat or lon that is missing or not numeric makes parseDouble throw, which is reported as a
     * SAXException. For example, lat="52.5" and lon="13.4" give GeoPoint(52.5, 13.4).
     */
    private GeoPoint readPosition(Element point) throws SAXException {
        try {
            return new GeoPoint(Double.parseDouble(point.getAttribute("lat")),
                    Double.parseDouble(point.getAttribute("lon")));
        } catch (NumberFormatException e) {
            throw new SAXException("bad coordinates", e);
        }
    }
}
