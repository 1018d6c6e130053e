/*
 * Checks the tweet list screen against a MockWebServer that stands in for the feed. Before each
 * test, a system property naming the feed URL is pointed at the server, and it is cleared after.
 * Each test queues its responses, builds Main, opens the screen from the drawer and polls with
 * TestSupport.idleUntil until the list or error view shows the expected state.
 */
package de.pelnevik.criticalmaps.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.pelnevik.criticalmaps.App;
import de.pelnevik.criticalmaps.Main;
import de.pelnevik.criticalmaps.R;
import de.pelnevik.criticalmaps.model.TwitterModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class TwitterFragmentTest {

    /**
     * Two tweets, each with a relative avatar name that the model is expected to resolve against
     * the feed URL.
     */
    private static final String FEED = "["
            + "{\"name\":\"Ann\",\"handle\":\"ann\",\"timestamp\":1700000000000,\"text\":\"one\",\"avatar\":\"ann.png\"},"
            + "{\"name\":\"Bob\",\"handle\":\"bob\",\"timestamp\":1700000100000,\"text\":\"two\",\"avatar\":\"bob.png\"}]";

    /**
     * JUnit makes a new test instance per test, so each test gets its own server and response
     * queue.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        // Must be set before Main is built so that the model requests the feed from the mock
        // server.
        System.setProperty(TwitterModel.FEED_URL_PROPERTY, server.url("/feed").toString());
    }

    @After
    public void stopServer() throws Exception {
        // Cleared so a later test does not send requests to a server that has been shut down.
        System.clearProperty(TwitterModel.FEED_URL_PROPERTY);
        server.shutdown();
    }

    /**
     * Joins the name, handle and text views of one row with spaces; the asserts show the handle
     * view adds the "@".
     */
    private static String row(RecyclerView list, int i) {
        View row = list.getChildAt(i);
        return ((TextView) row.findViewById(R.id.tweet_user_name_text)).getText() + " "
                + ((TextView) row.findViewById(R.id.tweet_user_handle_text)).getText() + " "
                + ((TextView) row.findViewById(R.id.tweet_content_text)).getText();
    }

    @Test
    public void listsTheFeed() throws Exception {
        server.enqueue(new MockResponse().setBody(FEED));
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        final TwitterFragment twitter = TestSupport.open(main, R.id.navigation_twitter);
        final RecyclerView list = twitter.requireView().findViewById(R.id.twitter_tweets_recyclerview);
        // The list is measured and laid out by hand on each poll so rows are created; 480 by 2000
        // pixels leaves room for both.
        TestSupport.idleUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 2000);
            return list.getChildCount() == 2;
        });
        assertEquals("Ann @ann one", row(list, 0));
        assertEquals("Bob @bob two", row(list, 1));
        // The avatar "bob.png" resolves to the server's /bob.png.
        assertEquals(server.url("/bob.png").toString(),
                twitterModel().getTweets().get(1).getProfileImageUrl());

        twitter.requireView().findViewById(R.id.twitter_new_tweet_button).performClick();
        Intent tweet = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
    }

    private static TwitterModel twitterModel() {
        return App.components().twitterModel();
    }

    @Test
    public void errorShowsAndRetryLoads() throws Exception {
        // MockWebServer answers in queue order: the first load fails with 500, and the retry gets
        // the feed.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody(FEED));
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        TwitterFragment twitter = TestSupport.open(main, R.id.navigation_twitter);
        final View error = twitter.requireView().findViewById(R.id.twitter_error_layout);
        TestSupport.idleUntil(() -> error.getVisibility() == View.VISIBLE);

        twitter.requireView().findViewById(R.id.twitter_error_button).performClick();
        // The error view hides only after the retry's load succeeds, and the model then holds both
        // tweets.
        TestSupport.idleUntil(() -> error.getVisibility() == View.GONE);
        assertEquals(2, twitterModel().getTweets().size());
    }
}
