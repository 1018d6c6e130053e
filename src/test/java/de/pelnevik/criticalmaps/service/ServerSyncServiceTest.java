/*
 * Checks the server sync path: ServerSyncService, the request it sends, and
 * ServerResponseProcessor's handling of answers. A MockWebServer with a dispatcher stands in for
 * the server; its URL is set through a system property before each test and cleared after. The
 * dispatcher keeps the last parsed request body for the test to inspect and answers with one other
 * device's position, one fixed chat message, and each sent message echoed back under its
 * identifier. The tests read the outcome from the models and event bus that TestSupport gets from
 * the app's component.
 */
package de.pelnevik.criticalmaps.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.squareup.otto.Subscribe;

import de.pelnevik.criticalmaps.App;
import de.pelnevik.criticalmaps.events.NewServerResponseEvent;
import de.pelnevik.criticalmaps.fragments.TestSupport;
import de.pelnevik.criticalmaps.handler.PullServerHandler;
import de.pelnevik.criticalmaps.handler.ServerResponseProcessor;
import de.pelnevik.criticalmaps.model.ChatModel;
import de.pelnevik.criticalmaps.model.OtherUsersLocationModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.Collections;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ServerSyncServiceTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Written on the server's dispatch thread and read on the test thread, hence volatile.
     */
    private volatile JSONObject lastRequest;

    /** Answers with another device's position and message, and returns the messages it got. */
    private final Dispatcher echoingServer = new Dispatcher() {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            try {
                // Each sent message is echoed under its identifier with timestamp 2000, next to a
                // fixed message at timestamp 1000. One outgoing message therefore comes back as
                // two chat messages, which is the count the sync test waits for.
                lastRequest = new JSONObject(request.getBody().readUtf8());
                JSONObject messages = new JSONObject().put("other-message",
                        new JSONObject().put("message", "hello from b").put("timestamp", 1000));
                JSONArray sent = lastRequest.getJSONArray("messages");
                for (int i = 0; i < sent.length(); i++) {
                    JSONObject message = sent.getJSONObject(i);
                    messages.put(message.getString("identifier"), new JSONObject()
                            .put("message", message.getString("message")).put("timestamp", 2000));
                }
                JSONObject locations = new JSONObject().put("device-b",
                        new JSONObject().put("latitude", 52.5).put("longitude", 13.4));
                return new MockResponse().setBody(new JSONObject()
                        .put("locations", locations).put("chatMessages", messages).toString());
            } catch (Exception e) {
                // A body that is not JSON, or that has no "messages" array, gets a 500 answer.
                return new MockResponse().setResponseCode(500);
            }
        }
    };

    @Before
    public void startServer() throws Exception {
        // The dispatcher is set before start so that every request is answered by it.
        server.setDispatcher(echoingServer);
        server.start();
        // Points the pull handler at the mock server; this must happen before the service is
        // created.
        System.setProperty(PullServerHandler.SERVER_URL_PROPERTY, server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty(PullServerHandler.SERVER_URL_PROPERTY);
        server.shutdown();
    }

    @Test
    public void syncSendsOwnDataAndTakesTheOthers() throws Exception {
        // The own fix and an outgoing message are set before the service starts, so the first sync
        // carries both.
        Location fix = new Location("gps");
        fix.setLatitude(48.1);
        fix.setLongitude(11.5);
        App.components().ownLocationmodel().setLocation(fix);
        final ChatModel chatModel = TestSupport.chatModel();
        chatModel.setNewOutgoingMessage(new ChatModel.OutgoingChatMessage("hello from a"));

        // Creating the service starts syncing; the test polls until the server's answer has been
        // saved as two chat messages.
        Robolectric.buildService(ServerSyncService.class).create();
        TestSupport.idleUntil(() -> chatModel.getSavedChatMessages().size() == 2);

        assertEquals(48.1, lastRequest.getJSONObject("location").getDouble("latitude"), 1e-9);
        assertEquals("hello from a",
                lastRequest.getJSONArray("messages").getJSONObject(0).getString("message"));
        // The outgoing message came back under its identifier, so it leaves the outgoing list.
        assertTrue(chatModel.getOutgoingChatMessages().isEmpty());
        OtherUsersLocationModel others = TestSupport.otherUsersLocationModel();
        assertEquals(Collections.singleton("device-b"), others.getLocationsByDevice().keySet());
    }

    /**
     * Counts NewServerResponseEvents; the field is read by the test after each processed answer.
     */
    public static class ResponseCounter {
        int responses;

        @Subscribe
        public void onResponse(NewServerResponseEvent e) {
            responses++;
        }
    }

    @Test
    public void answerRules() throws Exception {
        ChatModel chatModel = TestSupport.chatModel();
        OtherUsersLocationModel others = TestSupport.otherUsersLocationModel();
        ResponseCounter counter = new ResponseCounter();
        TestSupport.eventBus().register(counter);
        // Built directly on the app's models and event bus, so answers are processed without any
        // request.
        ServerResponseProcessor processor =
                new ServerResponseProcessor(others, TestSupport.eventBus(), chatModel);

        // a returned outgoing message leaves the outgoing list, the others stay
        ChatModel.OutgoingChatMessage returned = new ChatModel.OutgoingChatMessage("returned");
        chatModel.setNewOutgoingMessage(returned);
        chatModel.setNewOutgoingMessage(new ChatModel.OutgoingChatMessage("waiting"));
        // Only the message whose identifier appears in the answer is removed; "waiting" stays in
        // the outgoing list, and one response event is posted.
        assertTrue(processor.processResponse("{\"locations\":{\"b\":{\"latitude\":1,\"longitude\":2}},"
                + "\"chatMessages\":{\"" + returned.getIdentifier()
                + "\":{\"message\":\"returned\",\"timestamp\":5}}}"));
        assertEquals(1, chatModel.getOutgoingChatMessages().size());
        assertEquals("waiting", chatModel.getOutgoingChatMessages().get(0).getMessage());
        assertEquals(1, counter.responses);

        // an answer that cannot be read, or that lacks a part, changes nothing
        assertFalse(processor.processResponse("<html>"));
        assertFalse(processor.processResponse("{\"locations\":{\"c\":{\"latitude\":1,\"longitude\":2}}}"));
        assertEquals(Collections.singleton("b"), others.getLocationsByDevice().keySet());
        assertEquals(1, chatModel.getSavedChatMessages().size());
        assertEquals(1, counter.responses);
    }

    @Test
    public void offlineNoRequests() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity =
                (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ServiceController<ServerSyncService> service =
                Robolectric.buildService(ServerSyncService.class).create();
        // Waits for the first sync request, sent when the service is created.
        TestSupport.idleUntil(() -> server.getRequestCount() == 1);

        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // After going offline, the looper is advanced by three pull intervals, which would be
        // enough for more pulls while online.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ServerSyncService.PULL_INTERVAL_MILLIS * 3));
        // The real-time pause gives any request running off the main thread time to reach the
        // server before the count is checked.
        Thread.sleep(300);
        assertEquals(1, server.getRequestCount());

        // Destroying the service stops its scheduled work before the server is shut down.
        service.destroy();
    }
}
