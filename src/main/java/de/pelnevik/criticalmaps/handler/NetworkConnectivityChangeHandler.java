/*
 * Registers a broadcast receiver for connectivity changes, and registers itself as an Otto
 * producer, only between start and stop. Subscribers that are already on the bus and those that
 * join later therefore both learn whether the active network is connected. The started flag turns
 * repeated start or stop calls into no-ops, so the receiver and the bus registration are never
 * added or removed twice. Every post and every produced value is the one shared event object from
 * Events, refreshed through isConnected just before it leaves.
 */
package de.pelnevik.criticalmaps.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.squareup.otto.Produce;

import de.pelnevik.criticalmaps.App;
import de.pelnevik.criticalmaps.events.Events;
import de.pelnevik.criticalmaps.events.NetworkConnectivityChangedEvent;
import de.pelnevik.criticalmaps.provider.EventBus;

/**
 * Watches the connectivity while started, and posts it on start and on each change.
 */
public class NetworkConnectivityChangeHandler {

    private final App app;
    private final EventBus eventBus;
    private final ConnectivityManager connectivityManager;
    private boolean started;

    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs for each connectivity broadcast and rebuilds the event from the manager's
            // current state rather than from the intent's extras.
            eventBus.post(produceConnectivityEvent());
        }
    };

    public NetworkConnectivityChangeHandler(App app, EventBus eventBus) {
        this.app = app;
        this.eventBus = eventBus;
        // Looked up once; isConnected asks it afresh on every call.
        this.connectivityManager =
                (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        app.registerReceiver(connectivityReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // registering the producer hands the current state to every subscriber
        eventBus.register(this);
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        app.unregisterReceiver(connectivityReceiver);
        eventBus.unregister(this);
    }

    public boolean isConnected() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null info, which counts as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    @Produce
    public NetworkConnectivityChangedEvent produceConnectivityEvent() {
        // This overwrites a field of a shared object, so a subscriber that keeps the event sees
        // later values too.
        Events.NETWORK_CONNECTIVITY_CHANGED_EVENT.isConnected = isConnected();
        return Events.NETWORK_CONNECTIVITY_CHANGED_EVENT;
    }
}
