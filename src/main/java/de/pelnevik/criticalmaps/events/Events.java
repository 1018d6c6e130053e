/*
 * Holds one shared instance of each event, reused for every post. The status and isConnected
 * fields on these shared objects are overwritten by each poster, so a reader sees whatever was
 * written last.
 */
package de.pelnevik.criticalmaps.events;

public final class Events {

    public static final NewLocationEvent NEW_LOCATION_EVENT = new NewLocationEvent();
    public static final NewServerResponseEvent NEW_SERVER_RESPONSE_EVENT = new NewServerResponseEvent();
    public static final NetworkConnectivityChangedEvent NETWORK_CONNECTIVITY_CHANGED_EVENT = new NetworkConnectivityChangedEvent();
    public static final GpsStatusChangedEvent GPS_STATUS_CHANGED_EVENT = new GpsStatusChangedEvent();

}
