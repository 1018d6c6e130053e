/*
 * Checks how Main and the location update manager react to the location permission answer and to
 * GPS fixes and provider states. Permission requests and answers go through Robolectric shadows,
 * and fixes are fed through the shadow LocationManager. A Recorder registered on the app's event
 * bus records new-location events and every GPS status in order, and the tests assert the last
 * status. In statusRules the cases run in sequence on shared state: permissions granted, provider
 * switches and rationale flags stay in force for each later launch.
 */
package de.pelnevik.criticalmaps.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.squareup.otto.Subscribe;

import de.pelnevik.criticalmaps.App;
import de.pelnevik.criticalmaps.Main;
import de.pelnevik.criticalmaps.events.GpsStatusChangedEvent;
import de.pelnevik.criticalmaps.events.GpsStatusChangedEvent.Status;
import de.pelnevik.criticalmaps.events.NewLocationEvent;
import de.pelnevik.criticalmaps.fragments.TestSupport;
import de.pelnevik.criticalmaps.handler.PermissionCheckHandler;
import de.pelnevik.criticalmaps.model.OwnLocationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationUpdateManagerTest {

    /**
     * Only fine location is granted or answered; the request itself is checked to also contain
     * coarse location.
     */
    private static final String[] PERMISSION = {Manifest.permission.ACCESS_FINE_LOCATION};

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of the application's LocationManager, used to feed fixes, switch or remove
     * providers, and list registered listeners.
     */
    private final ShadowLocationManager locationManager =
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));

    /**
     * Otto subscriber that counts NewLocationEvents and appends each GPS status, so the newest
     * status is the last entry.
     */
    public static class Recorder {
        public final List<Status> statuses = new ArrayList<>();
        public int newLocations;

        @Subscribe
        public void onNewLocation(NewLocationEvent e) {
            newLocations++;
        }

        @Subscribe
        public void onGpsStatus(GpsStatusChangedEvent e) {
            statuses.add(e.status);
        }
    }

    /** Launches Main and answers its permission request, if it asks (no answer: null). */
    private Recorder launchAndAnswer(Integer grantResult) {
        // Main is built before the recorder is registered, so only statuses posted after
        // registration are recorded.
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        Recorder recorder = new Recorder();
        TestSupport.eventBus().register(recorder);
        if (grantResult == null) {
            return recorder;
        }
        // Checks that the request Main made carries the location request code before it is
        // answered.
        assertEquals(PermissionCheckHandler.PERMISSIONS_REQUEST_LOCATION,
                shadowOf(main).getLastRequestedPermission().requestCode);
        // from Android 12 on, the system ignores a request for the precise location alone
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_COARSE_LOCATION));
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            // Granting in the shadow makes later permission checks pass; the result callback below
            // only reports the answer.
            shadowOf(app).grantPermissions(PERMISSION);
        }
        main.onRequestPermissionsResult(PermissionCheckHandler.PERMISSIONS_REQUEST_LOCATION,
                PERMISSION, new int[]{grantResult});
        shadowOf(Looper.getMainLooper()).idle();
        return recorder;
    }

    /**
     * Builds a GPS fix with the given accuracy in metres, stamped with the current wall clock and
     * elapsed-realtime time.
     */
    private static Location fix(double latitude, double longitude, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void followsThePositionOnceThePermissionIsGranted() {
        Recorder recorder = launchAndAnswer(PackageManager.PERMISSION_GRANTED);

        // A 10 m fix, then 13 simulated seconds on the main looper, then a 300 m fix; the model is
        // expected to hold the second, coarse one.
        locationManager.simulateLocation(fix(52.52, 13.40, 10));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        locationManager.simulateLocation(fix(52.53, 13.41, 300));
        shadowOf(Looper.getMainLooper()).idle();

        OwnLocationModel model = App.components().ownLocationmodel();
        assertEquals(52.53, model.getLocation().getLatitude(), 1e-9);
        assertEquals(13.41, model.getLocation().getLongitude(), 1e-9);
        // Two fixes give two NewLocationEvents; the status went to high accuracy on the first fix
        // and ended at low accuracy after the second.
        assertFalse(model.isLocationPrecise());
        assertEquals(2, recorder.newLocations);
        assertTrue(recorder.statuses.contains(Status.HIGH_ACCURACY));
        assertEquals(Status.LOW_ACCURACY, recorder.statuses.get(recorder.statuses.size() - 1));

        // Switching the GPS provider off while updates run is reported as DISABLED.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Status.DISABLED, recorder.statuses.get(recorder.statuses.size() - 1));
    }

    @Test
    public void statusRules() {
        // a request that was broken off, with no answer, is no refusal for good
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        Recorder recorder = new Recorder();
        TestSupport.eventBus().register(recorder);
        // An empty results array is how a cancelled request arrives, and it leads to
        // NO_PERMISSIONS.
        main.onRequestPermissionsResult(PermissionCheckHandler.PERMISSIONS_REQUEST_LOCATION,
                PERMISSION, new int[0]);
        assertEquals(Status.NO_PERMISSIONS, recorder.statuses.get(recorder.statuses.size() - 1));

        // refused, but the system may ask again
        shadowOf(app.getPackageManager())
                .setShouldShowRequestPermissionRationale(PERMISSION[0], true);
        recorder = launchAndAnswer(PackageManager.PERMISSION_DENIED);
        assertEquals(Status.NO_PERMISSIONS, recorder.statuses.get(recorder.statuses.size() - 1));

        // refused for good: announced, and nothing is asked of the location providers
        shadowOf(app.getPackageManager())
                .setShouldShowRequestPermissionRationale(PERMISSION[0], false);
        // With the rationale flag false, the denial is reported as permanent and no location
        // listener is registered.
        recorder = launchAndAnswer(PackageManager.PERMISSION_DENIED);
        assertEquals(Status.PERMISSION_PERMANENTLY_DENIED,
                recorder.statuses.get(recorder.statuses.size() - 1));
        assertTrue(locationManager.getLocationUpdateListeners().isEmpty());

        // granted with GPS switched off
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        recorder = launchAndAnswer(PackageManager.PERMISSION_GRANTED);
        assertEquals(Status.DISABLED, recorder.statuses.get(recorder.statuses.size() - 1));

        // no GPS at all; the permission stays granted, so Main asks nothing
        locationManager.removeProvider(LocationManager.GPS_PROVIDER);
        // The grant from the step above is still in force, so Main makes no request and null skips
        // answering; the missing provider gives NONEXISTENT.
        recorder = launchAndAnswer(null);
        assertEquals(Status.NONEXISTENT, recorder.statuses.get(recorder.statuses.size() - 1));
    }
}
