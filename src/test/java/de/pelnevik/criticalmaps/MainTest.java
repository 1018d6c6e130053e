/*
 * Robolectric tests of Main's navigation and its first-start introduction. The first test checks
 * three things. The map shows at launch. Each drawer entry brings up the matching fragment,
 * together with a view found only on that screen. The action bar title survives a recreation. The
 * second test checks that dismissing the introduction is remembered: a later launch in the same
 * test starts with it hidden.
 */
package de.pelnevik.criticalmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import de.pelnevik.criticalmaps.fragments.AboutFragment;
import de.pelnevik.criticalmaps.fragments.ChatFragment;
import de.pelnevik.criticalmaps.fragments.MapFragment;
import de.pelnevik.criticalmaps.fragments.SettingsFragment;
import de.pelnevik.criticalmaps.fragments.TestSupport;
import de.pelnevik.criticalmaps.fragments.TwitterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void startsOnTheMapAndTheDrawerSwitchesScreens() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof MapFragment);

        // The three arrays are matched by index, so a new screen needs an entry in each. The map
        // comes last, so the loop ends on the screen it started from.
        int[] entries = {R.id.navigation_chat, R.id.navigation_twitter,
                R.id.navigation_settings, R.id.navigation_about, R.id.navigation_map};
        int[] shownViews = {R.id.chat_heading, R.id.twitter_container_layout,
                R.id.settings_scrollview, R.id.about_license_otto, R.id.map_set_center_fab};
        Class<?>[] screens = {ChatFragment.class, TwitterFragment.class, SettingsFragment.class,
                AboutFragment.class, MapFragment.class};
        for (int i = 0; i < entries.length; i++) {
            Fragment shown = TestSupport.open(main, entries[i]);
            assertEquals(screens[i], shown.getClass());
            // Finding the screen's own view shows that its layout is attached, not only that the
            // fragment class is right.
            assertNotNull(main.findViewById(shownViews[i]));
        }

        // a screen keeps its title when the activity is made anew, as on turning the phone
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        // A fresh activity is used, so nothing from the loop above carries into the recreation
        // check.
        TestSupport.open(controller.get(), R.id.navigation_chat);
        controller.recreate();
        // Read from the recreated instance, whose title must still name the chat section.
        assertEquals(controller.get().getString(R.string.section_chat),
                controller.get().getSupportActionBar().getTitle());
    }

    @Test
    public void introductionShowsOnTheFirstStartOnly() {
        ActivityController<Main> first = Robolectric.buildActivity(Main.class).setup();
        View introduction = first.get().findViewById(R.id.introduction_view);
        assertEquals(View.VISIBLE, introduction.getVisibility());
        first.get().findViewById(R.id.understand_button).performClick();
        assertEquals(View.GONE, introduction.getVisibility());
        // The first activity is taken through its full teardown before the second launch, which
        // then sees only what the first one persisted.
        first.pause().stop().destroy();

        Main second = Robolectric.buildActivity(Main.class).setup().get();
        assertEquals(View.GONE, second.findViewById(R.id.introduction_view).getVisibility());
    }
}
