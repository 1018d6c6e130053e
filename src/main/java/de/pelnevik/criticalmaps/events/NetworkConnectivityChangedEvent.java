/*
 * Carries one connectivity flag, which stays false until a poster assigns it.
 */
package de.pelnevik.criticalmaps.events;

public final class NetworkConnectivityChangedEvent {
    public boolean isConnected;
}
