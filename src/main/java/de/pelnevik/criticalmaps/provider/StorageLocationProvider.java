/*
 * Lists the writable places where the map's tile cache can be kept. It remembers the user's pick
 * by its absolute path in shared preferences and derives the cache folders beneath it. Each call
 * that needs the active place lists the places anew and matches the stored path against them. So a
 * volume that is no longer offered falls back to internal storage, and the stored choice is left
 * unchanged. The tile folder is osmdroid/tiles under the active place. Its size and its clearing
 * are both worked out by walking that folder tree recursively.
 */
package de.pelnevik.criticalmaps.provider;

import android.content.SharedPreferences;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import de.pelnevik.criticalmaps.App;
import de.pelnevik.criticalmaps.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The places where the map's tile cache may live: the app's internal storage and each external
 * storage that is mounted. The user's choice is kept in the preferences.
 */
public class StorageLocationProvider {

    /**
     * The stored value is an absolute path string, which getActiveStorageLocation compares against
     * each offered location.
     */
    public static final String STORAGE_PATH = "prefs_osmdroid_base_path";
    private static final String CACHE_FOLDER = "osmdroid";
    private static final String TILE_CACHE_FOLDER = "tiles";

    private final App app;
    private final SharedPreferences sharedPreferences;

    public StorageLocationProvider(App app, SharedPreferences sharedPreferences) {
        this.app = app;
        this.sharedPreferences = sharedPreferences;
    }

    public List<StorageLocation> getAllWritableStorageLocations() {
        List<StorageLocation> locations = new ArrayList<>();
        // Internal storage is added first, so index 0 always exists and serves as the fallback.
        locations.add(new StorageLocation(app.getFilesDir(),
                app.getString(R.string.settings_storage_internal)));
        // Entries may be null for storage that is not available, hence the null check. Labels
        // number by array index plus one, so the numbers can skip. For example, if index 1 is
        // null, the labels are 1 and 3.
        File[] externalDirs = ContextCompat.getExternalFilesDirs(app, null);
        for (int i = 0; i < externalDirs.length; i++) {
            File dir = externalDirs[i];
            if (dir != null && Environment.MEDIA_MOUNTED.equals(
                    Environment.getExternalStorageState(dir))) {
                locations.add(new StorageLocation(dir,
                        app.getString(R.string.settings_storage_external, i + 1)));
            }
        }
        return locations;
    }

    /**
     * The chosen place while it is still offered, else the internal storage.
     */
    public StorageLocation getActiveStorageLocation() {
        List<StorageLocation> locations = getAllWritableStorageLocations();
        String chosenPath = sharedPreferences.getString(STORAGE_PATH, null);
        for (StorageLocation location : locations) {
            // A null chosenPath, meaning nothing has been stored yet, matches no location.
            if (location.getStoragePath().getAbsolutePath().equals(chosenPath)) {
                return location;
            }
        }
        // Reached when nothing was chosen or the chosen volume has gone.
        return locations.get(0);
    }

    public void setActiveStorageLocation(StorageLocation storageLocation) {
        // apply() updates the in-memory preferences at once and writes to disk later, so the next
        // getActiveStorageLocation already sees the new path.
        sharedPreferences.edit()
                .putString(STORAGE_PATH, storageLocation.getStoragePath().getAbsolutePath())
                .apply();
    }

    public File getActiveCacheBasePath() {
        return new File(getActiveStorageLocation().getStoragePath(), CACHE_FOLDER);
    }

    public File getActiveTileCachePath() {
        return new File(getActiveCacheBasePath(), TILE_CACHE_FOLDER);
    }

    public long getCacheSize() {
        return sizeOf(getActiveTileCachePath());
    }

    public void clearCache() {
        // listFiles gives null when the tiles folder is missing or is not a directory, and then
        // there is nothing to clear. Only the folder's contents are removed, and the folder itself
        // stays.
        File[] files = getActiveTileCachePath().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    /**
     * For a directory, returns the sum of its children. For a file, returns its length. A missing
     * path, or a directory that cannot be listed, counts as 0.
     */
    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. Failures are
     * ignored, so the call never reports what is left behind.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        //noinspection ResultOfMethodCallIgnored
        file.delete();
    }

    public static class StorageLocation {
        private final File storagePath;
        private final String displayName;

        StorageLocation(File storagePath, String displayName) {
            this.storagePath = storagePath;
            this.displayName = displayName;
        }

        public File getStoragePath() {
            return storagePath;
        }

        public String getDisplayName() {
            return displayName;
        }

        /**
         * Both sizes are those of the whole volume holding the path, not of the folder.
         */
        public long getTotalSize() {
            return storagePath.getTotalSpace();
        }

        public long getFreeSize() {
            return storagePath.getUsableSpace();
        }
    }
}
