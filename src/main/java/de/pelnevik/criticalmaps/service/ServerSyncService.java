/*
 * Android service that, when created, injects its fields, subscribes to the event bus and starts
 * the connectivity handler. Each connectivity event it receives cancels any pending pull. A
 * connected event then runs a pull at once on the main looper, and each run queues the next one
 * PULL_INTERVAL_MILLIS later, so pulls repeat only while the latest event said online. onDestroy
 * cancels the timer, stops the connectivity handler, unsubscribes and asks the location manager to
 * shut down.
 */
package de.pelnevik.criticalmaps.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.squareup.otto.Subscribe;

import de.pelnevik.criticalmaps.App;
import de.pelnevik.criticalmaps.events.NetworkConnectivityChangedEvent;
import de.pelnevik.criticalmaps.handler.NetworkConnectivityChangeHandler;
import de.pelnevik.criticalmaps.handler.PullServerHandler;
import de.pelnevik.criticalmaps.managers.LocationUpdateManager;
import de.pelnevik.criticalmaps.provider.EventBus;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Syncs with the server at a fixed interval while the phone is online.
 */
public class ServerSyncService extends Service {

    /**
     * 12000 ms, so a pull runs every 12 seconds while connected.
     */
    public static final long PULL_INTERVAL_MILLIS = 12000;

    @Inject
    LocationUpdateManager locationUpdateManager;

    @Inject
    NetworkConnectivityChangeHandler networkConnectivityChangeHandler;

    @Inject
    Provider<PullServerHandler> pullServerHandler;

    @Inject
    EventBus eventBus;

    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    private final Runnable pullServerRunnable = new Runnable() {
        @Override
        public void run() {
            // The handler is fetched from the provider on each run rather than kept between runs.
            pullServerHandler.get().execute();
            timerHandler.postDelayed(this, PULL_INTERVAL_MILLIS);
        }
    };

    public static void startService(Context context) {
        context.startService(new Intent(context, ServerSyncService.class));
    }

    public static void stopService(Context context) {
        context.stopService(new Intent(context, ServerSyncService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before register and start, because the injected fields are null until then.
        App.components().inject(this);
        eventBus.register(this);
        networkConnectivityChangeHandler.start();
    }

    @Override
    public void onDestroy() {
        timerHandler.removeCallbacks(pullServerRunnable);
        networkConnectivityChangeHandler.stop();
        eventBus.unregister(this);
        locationUpdateManager.handleShutdown();
        super.onDestroy();
    }

    @Subscribe
    public void handleNetworkConnectivityChanged(NetworkConnectivityChangedEvent e) {
        // Removing first keeps at most one chain of pulls queued, even when two connected events
        // arrive in a row.
        timerHandler.removeCallbacks(pullServerRunnable);
        if (e.isConnected) {
            timerHandler.post(pullServerRunnable);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service runs only when started.
        return null;
    }
}
