/*
 * Asks the ContentResolver to keep the read grant on an Intent's data URI across restarts.
 */
package de.pelnevik.criticalmaps.utils;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.Build;

public class GpxUtils {

    public static void persistPermissionOnFile(Intent intent, ContentResolver contentResolver) {
        // Only the read-grant bit is kept; if the Intent lacks it, the value is 0.
        int permissionsToPersist = intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && intent.getData() != null) {
            contentResolver.takePersistableUriPermission(intent.getData(), permissionsToPersist);
        }
    }
}
