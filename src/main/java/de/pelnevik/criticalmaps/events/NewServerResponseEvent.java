/*
 * Holds no state; its type alone is the message to subscribers.
 */
package de.pelnevik.criticalmaps.events;

public final class NewServerResponseEvent {
}
