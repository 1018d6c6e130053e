/*
 * Carries one of six GPS states; status stays null until a poster assigns it.
 */
package de.pelnevik.criticalmaps.events;

public final class GpsStatusChangedEvent {
    public Status status;

    public enum Status {
        NONEXISTENT,
        DISABLED,
        PERMISSION_PERMANENTLY_DENIED,
        NO_PERMISSIONS,
        LOW_ACCURACY,
        HIGH_ACCURACY
    }
}
