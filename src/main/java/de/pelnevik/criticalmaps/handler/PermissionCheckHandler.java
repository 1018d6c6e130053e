package de.pelnevik.criticalmaps.handler;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks the user for the location permission and remembers how the user answered.
 */
public class PermissionCheckHandler {

    /**
     * handlePermissionResult takes only answers carrying this code; any other code returns false
     * and leaves the stored refusal as it was.
     */
    public static final int PERMISSIONS_REQUEST_LOCATION = 1;
    private static final String LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * Stays false until a first answer arrives, and every location answer overwrites it.
     */
    private boolean permanentlyDenied;

    public boolean checkLocationPermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, LOCATION_PERMISSION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the precise location with the approximate one, as Android 12 on requires; the
     * answer for the precise location comes first.
     */
    public void requestLocationPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{LOCATION_PERMISSION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSIONS_REQUEST_LOCATION);
    }

    /**
     * Takes the answer to requestLocationPermission; returns whether the permission is granted.
     * A refusal after which the system will not ask again counts as permanent; a request broken
     * off without an answer is no refusal.
     */
    public boolean handlePermissionResult(Activity activity, int requestCode, int[] grantResults) {
        if (requestCode != PERMISSIONS_REQUEST_LOCATION) {
            return false;
        }
        // Only the first entry, the precise location, is checked, so granting only the approximate
        // location counts as not granted.
        boolean granted = grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // The flag is set only when the system shows no rationale. An empty result clears an
        // earlier permanent refusal.
        permanentlyDenied = grantResults.length > 0 && !granted
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSION);
        return granted;
    }

    public boolean isPermissionPermanentlyDenied() {
        return permanentlyDenied;
    }
}
