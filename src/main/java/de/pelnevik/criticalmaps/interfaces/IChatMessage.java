package de.pelnevik.criticalmaps.interfaces;

public interface IChatMessage {
    /**
     * The upper bound on message length, in characters, shared by all implementations.
     */
    int MAX_LENGTH = 255;

    /**
     * returns the message string
     *
     * @return message
     */
    String getMessage();
}
