/*
 * Dagger factory for EventBus. With no dependencies, create() returns one shared factory, and each
 * get() builds a new bus.
 */
package de.pelnevik.criticalmaps.provider;

import dagger.internal.Factory;

public final class EventBus_Factory implements Factory<EventBus> {

  @Override
  public EventBus get() {
    return newInstance();
  }

  public static EventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventBus newInstance() {
    return new EventBus();
  }

  private static final class InstanceHolder {
    private static final EventBus_Factory INSTANCE = new EventBus_Factory();
  }
}
