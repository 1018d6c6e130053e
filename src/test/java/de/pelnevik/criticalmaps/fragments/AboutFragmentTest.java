/*
 * Robolectric test of the about screen. The Otto licence panel must start collapsed, and its
 * toggle must show and hide the notice while switching its label. Each of three social buttons
 * must start a view intent whose data is that site's address string.
 */
package de.pelnevik.criticalmaps.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import de.pelnevik.criticalmaps.Main;
import de.pelnevik.criticalmaps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    @Test
    public void licencesExpandAndButtonsOpenTheSites() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        View about = TestSupport.open(main, R.id.navigation_about).requireView();

        View otto = about.findViewById(R.id.about_license_otto);
        TextView name = otto.findViewById(R.id.licensepanel_name_text);
        TextView notice = otto.findViewById(R.id.licensepanel_notice_text);
        TextView toggle = otto.findViewById(R.id.licensepanel_expandcollapse_text);
        // Shows the name attribute from the layout reached the panel's text.
        assertEquals("Otto", name.getText().toString());
        assertEquals(View.GONE, notice.getVisibility());
        toggle.performClick();
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals(main.getString(R.string.about_license_collapse), toggle.getText().toString());
        toggle.performClick();
        assertEquals(View.GONE, notice.getVisibility());
        assertEquals(main.getString(R.string.about_license_expand), toggle.getText().toString());

        // The buttons and sites arrays are matched by index.
        int[] buttons = {R.id.about_facebook_button, R.id.about_github_button, R.id.about_twitter_button};
        int[] sites = {R.string.about_facebook_url, R.string.about_github_url, R.string.about_twitter_url};
        for (int i = 0; i < buttons.length; i++) {
            about.findViewById(buttons[i]).performClick();
            // Robolectric records started activities instead of launching them.
            // getNextStartedActivity removes the oldest one, so each click must start exactly one
            // activity for the pairs to line up.
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(main.getString(sites[i]), opened.getDataString());
        }
    }
}
