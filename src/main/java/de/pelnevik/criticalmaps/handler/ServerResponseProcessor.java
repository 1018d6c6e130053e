/*
 * Parses the whole answer before touching any model. If parsing succeeds, it replaces the other
 * devices' positions and the received messages and then posts one event to announce the change.
 * PullServerHandler calls it on the main thread.
 */
package de.pelnevik.criticalmaps.handler;

import de.pelnevik.criticalmaps.events.Events;
import de.pelnevik.criticalmaps.model.ChatModel;
import de.pelnevik.criticalmaps.model.OtherUsersLocationModel;
import de.pelnevik.criticalmaps.provider.EventBus;

import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;

import java.util.List;
import java.util.Map;

/**
 * Reads the server's answer into the models: {"locations": {..}, "chatMessages": {..}}.
 */
public class ServerResponseProcessor {

    private final OtherUsersLocationModel otherUsersLocationModel;
    private final EventBus eventBus;
    private final ChatModel chatModel;

    public ServerResponseProcessor(OtherUsersLocationModel otherUsersLocationModel,
                                   EventBus eventBus, ChatModel chatModel) {
        this.otherUsersLocationModel = otherUsersLocationModel;
        this.eventBus = eventBus;
        this.chatModel = chatModel;
    }

    /**
     * An answer that cannot be read changes nothing; returns whether it was read.
     */
    public boolean processResponse(String response) {
        Map<String, GeoPoint> locations;
        List<ChatModel.ReceivedChatMessage> messages;
        // Both keys must be present and hold objects; if one is missing the parse throws, so an
        // answer with locations but no chatMessages updates neither model.
        try {
            JSONObject json = new JSONObject(response);
            locations = OtherUsersLocationModel.parseLocations(json.getJSONObject("locations"));
            messages = ChatModel.parseMessages(json.getJSONObject("chatMessages"));
        } catch (JSONException e) {
            return false;
        }
        // Setting the messages also drops outgoing messages the server echoed back, so the next
        // request no longer carries them.
        otherUsersLocationModel.setLocations(locations);
        chatModel.setReceivedMessages(messages);
        eventBus.post(Events.NEW_SERVER_RESPONSE_EVENT);
        return true;
    }
}
