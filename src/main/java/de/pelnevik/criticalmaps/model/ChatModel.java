/*
 * Holds two lists that a sync round links together. Messages typed here wait in outgoingMessages
 * and are sent on every round. When an answer lists a received message with the same identifier,
 * setReceivedMessages removes the outgoing copy. The received list is replaced wholesale by each
 * answer rather than merged, so after an answer it holds exactly what that answer listed. Getters
 * return read-only views of the list that is current at call time.
 */
package de.pelnevik.criticalmaps.model;

import de.pelnevik.criticalmaps.interfaces.IChatMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * The messages written here and not yet returned by the server, and those the server returned.
 */
public class ChatModel {

    /**
     * Insertion order is the order in which the messages are sent.
     */
    private final List<OutgoingChatMessage> outgoingMessages = new ArrayList<>();
    private List<ReceivedChatMessage> receivedMessages = new ArrayList<>();

    /**
     * Reads {"identifier": {"message": .., "timestamp": ..}, ..}, oldest first; throws before
     * anything is kept.
     */
    public static List<ReceivedChatMessage> parseMessages(JSONObject chatMessages)
            throws JSONException {
        List<ReceivedChatMessage> parsed = new ArrayList<>();
        Iterator<String> keys = chatMessages.keys();
        while (keys.hasNext()) {
            String identifier = keys.next();
            // Each value must be an object with a message string and a numeric timestamp;
            // otherwise the JSONException reaches the caller and no model changes.
            JSONObject message = chatMessages.getJSONObject(identifier);
            parsed.add(new ReceivedChatMessage(identifier,
                    message.getString("message"), message.getLong("timestamp")));
        }
        // Sorts by timestamp whatever order the keys came in, so timestamps 300, 100, 200 become
        // 100, 200, 300. Collections.sort is stable, so equal timestamps keep their key order.
        Collections.sort(parsed, new Comparator<ReceivedChatMessage>() {
            @Override
            public int compare(ReceivedChatMessage a, ReceivedChatMessage b) {
                return Long.compare(a.getTimestamp(), b.getTimestamp());
            }
        });
        return parsed;
    }

    public void setReceivedMessages(List<ReceivedChatMessage> messages) {
        // The list is kept as given, not copied, so later changes by the caller show up here.
        receivedMessages = messages;
        // Every received identifier is compared with every outgoing one and each match is removed,
        // duplicates included; an outgoing message the server never returns stays and is sent
        // again.
        for (ReceivedChatMessage received : messages) {
            Iterator<OutgoingChatMessage> outgoing = outgoingMessages.iterator();
            while (outgoing.hasNext()) {
                if (outgoing.next().getIdentifier().equals(received.getIdentifier())) {
                    outgoing.remove();
                }
            }
        }
    }

    public void setNewOutgoingMessage(OutgoingChatMessage message) {
        outgoingMessages.add(message);
    }

    public List<ReceivedChatMessage> getSavedChatMessages() {
        return Collections.unmodifiableList(receivedMessages);
    }

    public List<OutgoingChatMessage> getOutgoingChatMessages() {
        return Collections.unmodifiableList(outgoingMessages);
    }

    public JSONArray getOutgoingMessagesAsJson() throws JSONException {
        // An empty outgoing list yields an empty array, so the request always carries a messages
        // field.
        JSONArray messages = new JSONArray();
        for (OutgoingChatMessage message : outgoingMessages) {
            messages.put(new JSONObject()
                    .put("identifier", message.getIdentifier())
                    .put("message", message.getMessage())
                    .put("timestamp", message.getTimestamp()));
        }
        return messages;
    }

    /**
     * What both kinds of message hold: the identifier the server knows them by, the text, and
     * when it was written.
     */
    public abstract static class ChatMessage implements IChatMessage {
        private final String identifier;
        private final String message;
        private final long timestamp;

        ChatMessage(String identifier, String message, long timestamp) {
            this.identifier = identifier;
            this.message = message;
            this.timestamp = timestamp;
        }

        public String getIdentifier() {
            return identifier;
        }

        @Override
        public String getMessage() {
            return message;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    public static class ReceivedChatMessage extends ChatMessage {
        public ReceivedChatMessage(String identifier, String message, long timestamp) {
            super(identifier, message, timestamp);
        }
    }

    public static class OutgoingChatMessage extends ChatMessage {
        public OutgoingChatMessage(String message) {
            // Identifier and time are fixed at creation, so a message sent over several rounds
            // keeps one identifier and the server's echo can be matched to it.
            super(UUID.randomUUID().toString(), message, System.currentTimeMillis());
        }
    }
}
