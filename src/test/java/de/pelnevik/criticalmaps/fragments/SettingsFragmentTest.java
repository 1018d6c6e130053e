/*
 * Covers the settings screen and the storage location provider behind it. Storage availability is
 * controlled by setting the Robolectric external storage state of each of the app's external files
 * directories before the provider is asked. The first test changes settings through the UI, then
 * builds a second Main to check that they were kept, and fills and clears the tile cache. The
 * second calls the provider directly to check which locations are offered, the fallback when the
 * chosen one is unmounted, and the cache size arithmetic.
 */
package de.pelnevik.criticalmaps.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import de.pelnevik.criticalmaps.App;
import de.pelnevik.criticalmaps.Main;
import de.pelnevik.criticalmaps.R;
import de.pelnevik.criticalmaps.provider.StorageLocationProvider;
import de.pelnevik.criticalmaps.provider.StorageLocationProvider.StorageLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Creates missing parent folders and writes exactly `bytes` zero bytes, so the file's length
     * is known for the cache size sums.
     */
    private static void writeFile(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    /**
     * Applies the state to every external files directory of the app, so all external locations
     * are mounted or unmounted together.
     */
    private static void mountExternalStorage(String state) {
        for (File dir : RuntimeEnvironment.getApplication().getExternalFilesDirs(null)) {
            ShadowEnvironment.setExternalStorageState(dir, state);
        }
    }

    /**
     * Reads the keep-screen-on bit from the window's layout flags; any other set flags do not
     * affect the result.
     */
    private static boolean keepsScreenOn(Main main) {
        return (main.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void settingsWorkAndAreKept() throws Exception {
        // Mounting happens before Main is built so that the external location is among the offered
        // choices.
        mountExternalStorage(Environment.MEDIA_MOUNTED);
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        SettingsFragment settings = TestSupport.open(main, R.id.navigation_settings);
        // Clicking the checkbox toggles it from its default, which is expected to set the window
        // flag at once.
        settings.requireView().findViewById(R.id.settings_keep_screen_on_checkbox).performClick();
        assertTrue(keepsScreenOn(main));

        settings.requireView().findViewById(R.id.settings_choose_storage_container).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks list position 1; storageRules shows that index 0 is internal storage, so this is
        // the external location.
        dialog.getListView().performItemClick(null, 1, 1);
        // Runs the work posted by the choice before the provider is read.
        shadowOf(Looper.getMainLooper()).idle();
        StorageLocationProvider storage = App.components().storageProvider();
        StorageLocation external = storage.getAllWritableStorageLocations().get(1);
        assertEquals(external.getStoragePath(), storage.getActiveStorageLocation().getStoragePath());

        // A 5000-byte file in the active tile cache gives the screen a non-zero cache size to
        // show.
        writeFile(new File(storage.getActiveTileCachePath(), "tile.sqlite"), 5000);
        // A second activity reads the stored settings afresh, so these checks prove the choices
        // were kept, not just shown.
        Main again = Robolectric.buildActivity(Main.class).setup().get();
        assertTrue(keepsScreenOn(again));
        settings = TestSupport.open(again, R.id.navigation_settings);
        TextView cacheText = settings.requireView().findViewById(R.id.settings_cache_used_cache__space_text);
        TextView storageText = settings.requireView().findViewById(R.id.settings_choose_storage_summary_text);
        assertTrue(storageText.getText().toString().startsWith(external.getDisplayName()));
        String filled = cacheText.getText().toString();
        float[] shares = ((de.pelnevik.criticalmaps.views.StorageSpaceGraph) settings.requireView()
                .findViewById(R.id.settings_cache_storagespacegraph)).getShares();
        // With a file in the cache, the second share of the storage graph is expected to be above
        // zero.
        assertTrue(shares[1] > 0);

        // Clearing must change the shown size text and bring the provider's cache size to zero.
        settings.requireView().findViewById(R.id.settings_clear_cache_button).performClick();
        assertNotEquals(filled, cacheText.getText().toString());
        assertEquals(0, storage.getCacheSize());
    }

    @Test
    public void storageRules() throws Exception {
        mountExternalStorage(Environment.MEDIA_MOUNTED);
        StorageLocationProvider storage = App.components().storageProvider();
        List<StorageLocation> offered = storage.getAllWritableStorageLocations();
        // With external storage mounted, two locations are offered: internal first, then external.
        assertEquals(2, offered.size());
        // Internal storage is the app's files directory and is active when nothing has been
        // chosen.
        assertEquals(App.components().app().getFilesDir(), offered.get(0).getStoragePath());
        assertEquals(offered.get(0).getStoragePath(), storage.getActiveStorageLocation().getStoragePath());

        // an unmounted external storage is not offered, and a choice of it falls back to internal
        storage.setActiveStorageLocation(offered.get(1));
        mountExternalStorage(Environment.MEDIA_UNMOUNTED);
        assertEquals(1, storage.getAllWritableStorageLocations().size());
        assertEquals(offered.get(0).getStoragePath(), storage.getActiveStorageLocation().getStoragePath());

        // the cache size counts nested files, and clearing empties it but keeps its folder
        writeFile(new File(storage.getActiveTileCachePath(), "a/b.tile"), 300);
        writeFile(new File(storage.getActiveTileCachePath(), "c.tile"), 200);
        assertEquals(500, storage.getCacheSize());
        storage.clearCache();
        assertEquals(0, storage.getCacheSize());
        assertTrue(storage.getActiveTileCachePath().isDirectory());

        // After the fallback, the stored preference still holds the external path, so the fallback
        // happens when the active location is read and is not written back.
        SharedPreferences preferences = App.components().sharedPreferences();
        assertEquals(offered.get(1).getStoragePath().getAbsolutePath(),
                preferences.getString(StorageLocationProvider.STORAGE_PATH, null));
    }
}
