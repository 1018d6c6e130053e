/*
 * Tests that GpxReader fills a GpxModel from GPX text: each track segment becomes its own point
 * list, waypoints become named points of interest, and the source string is stored as the uri. It
 * also checks that non-GPX, truncated and non-numeric input throws and leaves the model empty. The
 * model and reader are fields, so the rejections run right after a good read.
 */
package de.pelnevik.criticalmaps.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.pelnevik.criticalmaps.model.gpx.GpxModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class GpxReaderTest {

    private final GpxModel model = new GpxModel();
    private final GpxReader reader = new GpxReader(model);

    /**
     * Wraps the text as a UTF-8 stream and passes "uri" as the source, which the first test reads
     * back from getUri.
     */
    private void read(String gpx) throws Exception {
        reader.readDataFromStream(
                new ByteArrayInputStream(gpx.getBytes(StandardCharsets.UTF_8)), "uri");
    }

    /**
     * Passes only if reading throws, and then the model must hold no tracks, no points of interest
     * and no uri, so a failed read has to clear what an earlier read stored.
     */
    private void assertRejected(String document) {
        try {
            read(document);
            fail("read " + document);
        } catch (Exception expected) {
            assertTrue(model.getTracks().isEmpty());
            assertTrue(model.getPoiList().isEmpty());
            assertNull(model.getUri());
        }
    }

    @Test
    public void readerRules() throws Exception {
        read("<gpx><trk><trkseg><trkpt lat=\"1\" lon=\"2\"/></trkseg>"
                + "<trkseg><trkpt lat=\"3\" lon=\"4\"/></trkseg></trk>"
                + "<wpt lat=\"5\" lon=\"6\"><name> Meeting point </name></wpt><wpt lat=\"7\" lon=\"8\"/></gpx>");
        // each segment of a track is a line of its own
        assertEquals(2, model.getTracks().size());
        assertEquals(1, model.getTracks().get(0).size());
        // The second list comes from the second segment, so its first point has longitude 4.
        assertEquals(4.0, model.getTracks().get(1).get(0).getLongitude(), 0);
        // Spaces around the name text are trimmed.
        assertEquals("Meeting point", model.getPoiList().get(0).getName());
        // A waypoint without a name element gets an empty name, not null.
        assertEquals("", model.getPoiList().get(1).getName());
        assertEquals(7.0, model.getPoiList().get(1).getPosition().getLatitude(), 0);
        assertEquals("uri", model.getUri());

        // what is not GPX leaves the model empty, also after a good file
        assertRejected("<kml><trk/></kml>");
        assertRejected("<gpx><trk><trkseg>");
        assertRejected("<gpx><wpt lat=\"north\" lon=\"2\"/></gpx>");
    }
}
