/*
 * Has no fields, so subscribers learn only that it was posted.
 */
package de.pelnevik.criticalmaps.events;

public final class NewLocationEvent {
}
