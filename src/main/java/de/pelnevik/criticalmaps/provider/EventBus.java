/*
 * Wraps an Otto bus that accepts posts from any thread and delivers each event on the main thread.
 * A post made on the main thread is dispatched at once. A post made elsewhere is queued to the
 * main looper and dispatched later.
 */
package de.pelnevik.criticalmaps.provider;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's event bus. Subscribers always get their events on the main thread, whichever thread
 * posts them.
 */
public class EventBus {

    /**
     * ThreadEnforcer.ANY turns off Otto's own thread check, because post() does the switch to the
     * main thread itself.
     */
    private final Bus bus = new Bus(ThreadEnforcer.ANY);
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            bus.post(event);
        } else {
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    bus.post(event);
                }
            });
        }
    }

    public void register(Object object) {
        bus.register(object);
    }

    public void unregister(Object object) {
        bus.unregister(object);
    }
}
