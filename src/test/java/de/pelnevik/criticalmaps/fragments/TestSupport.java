package de.pelnevik.criticalmaps.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import de.pelnevik.criticalmaps.App;
import de.pelnevik.criticalmaps.Main;
import de.pelnevik.criticalmaps.R;
import de.pelnevik.criticalmaps.model.ChatModel;
import de.pelnevik.criticalmaps.model.OtherUsersLocationModel;
import de.pelnevik.criticalmaps.provider.EventBus;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * What the tests share: opening a screen from the drawer, the objects that DaggerAppComponent
 * hands to the fragments, and waiting for work done off the main thread.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * The unchecked cast means a wrong T fails with ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T open(Main main, int navigationId) {
        NavigationView navigation = main.findViewById(R.id.drawer_navigation);
        navigation.getMenu().performIdentifierAction(navigationId, 0);
        // The fragment transaction started by the menu runs on the main looper, so it must be
        // idled before content_frame is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The app's event bus, as the component hands it to the screens. */
    public static EventBus eventBus() {
        return injectedMap().eventBus;
    }

    public static OtherUsersLocationModel otherUsersLocationModel() {
        return injectedMap().otherUsersLocationModel;
    }

    public static ChatModel chatModel() {
        // The fragment is never attached. It only receives the injected model, which the callers
        // expect to be the one the app uses.
        ChatFragment fragment = new ChatFragment();
        App.components().inject(fragment);
        return fragment.chatModel;
    }

    private static MapFragment injectedMap() {
        MapFragment fragment = new MapFragment();
        App.components().inject(fragment);
        return fragment;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        // Wall-clock time, because the awaited work runs on real threads that the looper does not
        // control.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // 20 ms of real time for other threads, then 20 ms of looper time for callbacks they
            // posted.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
