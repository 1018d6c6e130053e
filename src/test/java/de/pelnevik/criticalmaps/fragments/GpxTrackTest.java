/*
 * Exercises the GPX track feature through the app's own screens on a Robolectric-built Main. Each
 * case writes a file into the app's files directory and picks it through the settings screen,
 * answering the document picker with a fake result. It then sets the show checkbox and counts the
 * Polyline and Marker overlays on the map. All steps run in order inside one test and share the
 * `main` field, which must be set before any helper is called.
 */
package de.pelnevik.criticalmaps.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import de.pelnevik.criticalmaps.Main;
import de.pelnevik.criticalmaps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;

@RunWith(RobolectricTestRunner.class)
public class GpxTrackTest {

    /**
     * One waypoint and two tracks, each with one two-point segment, so a shown track is expected
     * to draw as two lines and one marker, "2/1".
     */
    private static final String GPX = "<?xml version=\"1.0\"?>"
            + "<gpx version=\"1.1\" xmlns=\"http://www.topografix.com/GPX/1/1\">"
            + "<wpt lat=\"52.5\" lon=\"13.4\"><name>Start</name></wpt>"
            + "<trk><trkseg><trkpt lat=\"52.5\" lon=\"13.4\"/><trkpt lat=\"52.6\" lon=\"13.5\"/></trkseg></trk>"
            + "<trk><trkseg><trkpt lat=\"52.7\" lon=\"13.6\"/><trkpt lat=\"52.8\" lon=\"13.7\"/></trkseg></trk>"
            + "</gpx>";

    /**
     * Assigned at the start of the test; every helper opens its screen on this same activity, so
     * settings chosen in one step carry into the next.
     */
    private Main main;

    /**
     * Writes the content, opens settings and clicks the chooser, then checks that the started
     * intent is ACTION_OPEN_DOCUMENT. It returns a result whose data is a file Uri with a read
     * grant and, once that is handled, checks that the summary shows the Uri string.
     */
    private Uri chooseFile(String name, String content) throws Exception {
        File file = new File(main.getFilesDir(), name);
        try (Writer out = new FileWriter(file)) {
            out.write(content);
        }
        SettingsFragment settings = TestSupport.open(main, R.id.navigation_settings);
        settings.requireView().findViewById(R.id.settings_choose_gpx_container).performClick();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        Intent chosen = new Intent().setData(Uri.fromFile(file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, chosen);
        // Runs the work posted by the result handling, so the summary read below is already
        // updated.
        shadowOf(Looper.getMainLooper()).idle();
        TextView summary = settings.requireView().findViewById(R.id.settings_choose_gpx_summary_text);
        assertEquals(Uri.fromFile(file).toString(), summary.getText().toString());
        return Uri.fromFile(file);
    }

    private void setShowing(boolean on) {
        SettingsFragment settings = TestSupport.open(main, R.id.navigation_settings);
        android.widget.CheckBox box = settings.requireView().findViewById(R.id.settings_show_gpx_checkbox);
        // performClick toggles the box, so it is clicked only when its state differs; asking for
        // the current state changes nothing.
        if (box.isChecked() != on) {
            box.performClick();
        }
    }

    /** The lines and markers on the map, as "lines/markers". */
    private String drawn() {
        MapFragment map = TestSupport.open(main, R.id.navigation_map);
        int lines = 0;
        int markers = 0;
        // Only Polyline and Marker overlays are counted; any other overlay on the map, such as
        // gesture overlays, is ignored.
        for (Overlay overlay : map.getMapView().getOverlays()) {
            if (overlay instanceof Polyline) {
                lines++;
            } else if (overlay instanceof Marker) {
                markers++;
            }
        }
        return lines + "/" + markers;
    }

    @Test
    public void showsTheChosenTrack() throws Exception {
        main = Robolectric.buildActivity(Main.class).setup().get();
        chooseFile("ride.gpx", GPX);
        setShowing(true);
        assertEquals("2/1", drawn());
        setShowing(false);
        assertEquals("0/0", drawn());

        setShowing(true);
        // a file that cannot be opened shows nothing, not the file before it
        assertEquals("2/1", drawn());
        // The file exists while chooseFile checks the summary and is deleted right after, so the
        // map must draw from a file that can no longer be read, and the assertion shows the
        // earlier ride.gpx is not kept.
        new File(chooseFile("gone.gpx", GPX).getPath()).delete();
        assertEquals("0/0", drawn());

        // Well-formed XML that is not GPX draws nothing and raises the reading-error toast.
        chooseFile("notes.gpx", "<notes><note>not a track</note></notes>");
        assertEquals("0/0", drawn());
        assertEquals(main.getString(R.string.gpx_reading_error), ShadowToast.getTextOfLatestToast());
    }
}
