/*
 * Requests updates from the GPS and network providers on the main looper once
 * initializeLocationManager finds access possible, and handleShutdown removes them. Each fix goes
 * through publishNewLocation, which stores it, posts the location event, then posts a status
 * recomputed from the new fix's accuracy. lastStatus keeps the last posted status so the Otto
 * producer can give it to late subscribers. Before the first post the producer returns null, and
 * Otto then delivers nothing. The object registers itself on the bus in its constructor.
 */
package de.pelnevik.criticalmaps.managers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.squareup.otto.Produce;

import de.pelnevik.criticalmaps.App;
import de.pelnevik.criticalmaps.events.Events;
import de.pelnevik.criticalmaps.events.GpsStatusChangedEvent;
import de.pelnevik.criticalmaps.events.GpsStatusChangedEvent.Status;
import de.pelnevik.criticalmaps.handler.PermissionCheckHandler;
import de.pelnevik.criticalmaps.model.OwnLocationModel;
import de.pelnevik.criticalmaps.provider.EventBus;

/**
 * Listens to the system's location providers while started: each fix goes into OwnLocationModel
 * and is announced, and so is the state of location access.
 */
public class LocationUpdateManager {

    /**
     * Minimum interval and distance handed to requestLocationUpdates for both providers.
     */
    private static final long LOCATION_REFRESH_TIME = 12000; // milliseconds
    private static final float LOCATION_REFRESH_DISTANCE = 20; // metres
    private static final String[] USED_PROVIDERS =
            {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final App app;
    private final OwnLocationModel ownLocationModel;
    private final EventBus eventBus;
    private final PermissionCheckHandler permissionCheckHandler;
    private final LocationManager locationManager;
    /**
     * True from a successful start until handleShutdown; it prevents duplicate update requests and
     * skips removeUpdates when nothing was requested.
     */
    private boolean isUpdating;
    /**
     * Null until the first postStatus; read by the producer.
     */
    private Status lastStatus;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            publishNewLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
            postStatus(currentStatus());
        }

        @Override
        public void onProviderDisabled(String provider) {
            postStatus(currentStatus());
        }
    };

    public LocationUpdateManager(App app, OwnLocationModel ownLocationModel, EventBus eventBus,
                                 PermissionCheckHandler permissionCheckHandler) {
        this.app = app;
        this.ownLocationModel = ownLocationModel;
        this.eventBus = eventBus;
        this.permissionCheckHandler = permissionCheckHandler;
        this.locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Registering here makes the producer available for the object's whole life, independent
        // of initializeLocationManager.
        eventBus.register(this);
    }

    /**
     * Starts listening when the device has GPS and the permission is granted; announces the
     * state of location access in any case.
     */
    @SuppressLint("MissingPermission")
    public void initializeLocationManager() {
        Status status = currentStatus();
        // DISABLED still starts listening, so updates flow once the user turns GPS on, and the
        // provider-enabled callback then posts the new status.
        if (status != Status.NONEXISTENT && status != Status.NO_PERMISSIONS
                && status != Status.PERMISSION_PERMANENTLY_DENIED && !isUpdating) {
            for (String provider : USED_PROVIDERS) {
                // A provider the device lacks is skipped, since requestLocationUpdates throws for
                // an unknown provider.
                if (locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(provider, LOCATION_REFRESH_TIME,
                            LOCATION_REFRESH_DISTANCE, locationListener, Looper.getMainLooper());
                }
            }
            isUpdating = true;
            // Only the GPS provider's cached fix is consulted, not the network provider's.
            Location lastKnown = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (lastKnown != null) {
                publishNewLocation(lastKnown);
                // publishNewLocation has already posted a fresh status, so the post below is
                // skipped to avoid sending a second one.
                return;
            }
        }
        // Reached when access is missing, when already updating, or when there is no cached fix;
        // with the permission refused, for example, this posts NO_PERMISSIONS and requests no
        // updates.
        postStatus(status);
    }

    public void handleShutdown() {
        if (isUpdating) {
            locationManager.removeUpdates(locationListener);
            isUpdating = false;
        }
    }

    /**
     * The state of location access: no GPS, no permission, GPS off, or the accuracy of the last
     * fix.
     */
    public Status currentStatus() {
        // The checks run in order and the first failure decides, so a device without GPS reports
        // NONEXISTENT even if the permission is also missing.
        if (!locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
            return Status.NONEXISTENT;
        }
        if (!permissionCheckHandler.checkLocationPermissionGranted(app)) {
            return permissionCheckHandler.isPermissionPermanentlyDenied()
                    ? Status.PERMISSION_PERMANENTLY_DENIED : Status.NO_PERMISSIONS;
        }
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return Status.DISABLED;
        }
        // Before any fix isLocationPrecise is false, so granted and enabled GPS with no fix yet
        // reports LOW_ACCURACY.
        return ownLocationModel.isLocationPrecise() ? Status.HIGH_ACCURACY : Status.LOW_ACCURACY;
    }

    @Produce
    public GpsStatusChangedEvent produceStatusEvent() {
        if (lastStatus == null) {
            return null;
        }
        Events.GPS_STATUS_CHANGED_EVENT.status = lastStatus;
        return Events.GPS_STATUS_CHANGED_EVENT;
    }

    private void publishNewLocation(Location location) {
        // The model is updated before the synchronous post, so subscribers reading
        // OwnLocationModel in their handler see the new fix.
        ownLocationModel.setLocation(location);
        eventBus.post(Events.NEW_LOCATION_EVENT);
        // The status comes after the location because its accuracy part depends on the fix just
        // stored.
        postStatus(currentStatus());
    }

    private void postStatus(Status status) {
        lastStatus = status;
        Events.GPS_STATUS_CHANGED_EVENT.status = status;
        eventBus.post(Events.GPS_STATUS_CHANGED_EVENT);
    }
}
