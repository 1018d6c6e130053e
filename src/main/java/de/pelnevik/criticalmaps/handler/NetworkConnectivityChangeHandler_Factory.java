/*
 * Builds NetworkConnectivityChangeHandler objects for Dagger by pulling an App and an EventBus
 * from the two stored providers whenever get() is called. create() wraps the providers, and
 * newInstance() lets callers that already hold both values build the handler directly.
 */
package de.pelnevik.criticalmaps.handler;

import dagger.internal.Factory;

import de.pelnevik.criticalmaps.App;
import de.pelnevik.criticalmaps.provider.EventBus;

import javax.inject.Provider;

public final class NetworkConnectivityChangeHandler_Factory implements Factory<NetworkConnectivityChangeHandler> {
  private final Provider<App> appProvider;

  private final Provider<EventBus> eventBusProvider;

  public NetworkConnectivityChangeHandler_Factory(Provider<App> appProvider, Provider<EventBus> eventBusProvider) {
    this.appProvider = appProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public NetworkConnectivityChangeHandler get() {
    // Both providers are queried on each call, so every get() constructs a new handler rather than
    // reusing one.
    return newInstance(appProvider.get(), eventBusProvider.get());
  }

  public static NetworkConnectivityChangeHandler_Factory create(Provider<App> appProvider, Provider<EventBus> eventBusProvider) {
    return new NetworkConnectivityChangeHandler_Factory(appProvider, eventBusProvider);
  }

  public static NetworkConnectivityChangeHandler newInstance(App app, EventBus eventBus) {
    return new NetworkConnectivityChangeHandler(app, eventBus);
  }
}
