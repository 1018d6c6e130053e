/*
 * Builds a JSON body from UserModel, OwnLocationModel and ChatModel on the calling thread and
 * posts it with OkHttp's asynchronous enqueue. On a 2xx status it reads the body on OkHttp's
 * callback thread, then hands the text to the main looper. ServerResponseProcessor is what writes
 * the answer back into the models. Nothing is retried: a missing server property, a JSON error, a
 * network failure or a non-2xx status each ends the round silently. The next execute call starts a
 * fresh round.
 */
package de.pelnevik.criticalmaps.handler;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import de.pelnevik.criticalmaps.managers.LocationUpdateManager;
import de.pelnevik.criticalmaps.model.ChatModel;
import de.pelnevik.criticalmaps.model.OwnLocationModel;
import de.pelnevik.criticalmaps.model.UserModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One sync round: sends this device's identifier, position and waiting messages to the server
 * off the main thread, and hands a successful answer to the ServerResponseProcessor on the main
 * thread.
 */
public class PullServerHandler {

    /**
     * The system property that holds the sync server's address; without it nothing is sent.
     */
    public static final String SERVER_URL_PROPERTY = "criticalmaps.server.url";
    /**
     * Sets the request's Content-Type; the body string is encoded as UTF-8 per this charset.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final ChatModel chatModel;
    private final OwnLocationModel ownLocationModel;
    private final UserModel userModel;
    private final ServerResponseProcessor serverResponseProcessor;
    private final OkHttpClient okHttpClient;
    private final SharedPreferences sharedPreferences;
    private final LocationUpdateManager locationUpdateManager;
    /**
     * Bound to the main looper so that response processing, which writes the models and posts to
     * the event bus, runs on the main thread rather than on OkHttp's callback thread.
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    public PullServerHandler(ChatModel chatModel, OwnLocationModel ownLocationModel,
                             UserModel userModel, ServerResponseProcessor serverResponseProcessor,
                             OkHttpClient okHttpClient, SharedPreferences sharedPreferences,
                             LocationUpdateManager locationUpdateManager) {
        this.chatModel = chatModel;
        this.ownLocationModel = ownLocationModel;
        this.userModel = userModel;
        this.serverResponseProcessor = serverResponseProcessor;
        this.okHttpClient = okHttpClient;
        this.sharedPreferences = sharedPreferences;
        this.locationUpdateManager = locationUpdateManager;
    }

    public void execute() {
        // Read on every call, so setting the property at run time takes effect on the next round.
        String serverUrl = System.getProperty(SERVER_URL_PROPERTY);
        if (serverUrl == null) {
            return;
        }
        Request request;
        // Building the body can throw JSONException, for example when a coordinate is NaN, which
        // JSONObject.put rejects; the round then ends before any request is made.
        try {
            request = new Request.Builder()
                    .url(serverUrl)
                    .post(RequestBody.create(JSON, getJsonObject().toString()))
                    .build();
        } catch (JSONException e) {
            return;
        }
        // enqueue returns at once; exactly one of the two callbacks runs later on a thread from
        // OkHttp's dispatcher.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // the models keep what they had
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The finally closes the response on every path, including the early return on a
                // bad status and an IOException while reading the body.
                try {
                    if (!response.isSuccessful()) {
                        return;
                    }
                    // A body can be read only once and must be read before close, so it is copied
                    // into a String here on the background thread.
                    final String body = response.body().string();
                    mainThreadHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            serverResponseProcessor.processResponse(body);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * {"device": .., "location": {"latitude", "longitude", "timestamp"} (when there is one),
     * "messages": [{"identifier", "message", "timestamp"}, ..]}
     */
    private JSONObject getJsonObject() throws JSONException {
        JSONObject json = new JSONObject();
        // Sent on every round, even with no location and no outgoing message.
        json.put("device", userModel.getChangingDeviceToken());
        // Without a fix the location key is left out rather than sent as null, and
        // getLocationJson, which needs a stored point, is not called.
        if (ownLocationModel.getLocation() != null) {
            json.put("location", ownLocationModel.getLocationJson());
        }
        // Sent messages stay in ChatModel until a later answer returns the same identifier, so a
        // message the server has not echoed goes out again on each round.
        json.put("messages", chatModel.getOutgoingMessagesAsJson());
        return json;
    }
}
