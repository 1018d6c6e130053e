/*
 * Writes the four dependencies of a ServerSyncService into its fields, as the Dagger
 * MembersInjector for that service. The constructor stores one javax.inject Provider per
 * dependency. On every call, injectMembers asks three of them for a value and hands the fourth
 * provider over as it is. Each static inject method sets exactly one field, so they can also be
 * called singly.
 */
package de.pelnevik.criticalmaps.service;

import dagger.MembersInjector;

import de.pelnevik.criticalmaps.handler.NetworkConnectivityChangeHandler;
import de.pelnevik.criticalmaps.handler.PullServerHandler;
import de.pelnevik.criticalmaps.managers.LocationUpdateManager;
import de.pelnevik.criticalmaps.provider.EventBus;

import javax.inject.Provider;

public final class ServerSyncService_MembersInjector implements MembersInjector<ServerSyncService> {
  private final Provider<LocationUpdateManager> locationUpdateManagerProvider;

  private final Provider<NetworkConnectivityChangeHandler> networkConnectivityChangeHandlerProvider;

  private final Provider<PullServerHandler> pullServerHandlerProvider;

  private final Provider<EventBus> eventBusProvider;

  public ServerSyncService_MembersInjector(
      Provider<LocationUpdateManager> locationUpdateManagerProvider,
      Provider<NetworkConnectivityChangeHandler> networkConnectivityChangeHandlerProvider,
      Provider<PullServerHandler> pullServerHandlerProvider,
      Provider<EventBus> eventBusProvider) {
    this.locationUpdateManagerProvider = locationUpdateManagerProvider;
    this.networkConnectivityChangeHandlerProvider = networkConnectivityChangeHandlerProvider;
    this.pullServerHandlerProvider = pullServerHandlerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ServerSyncService> create(
      Provider<LocationUpdateManager> locationUpdateManagerProvider,
      Provider<NetworkConnectivityChangeHandler> networkConnectivityChangeHandlerProvider,
      Provider<PullServerHandler> pullServerHandlerProvider,
      Provider<EventBus> eventBusProvider) {
    return new ServerSyncService_MembersInjector(
        locationUpdateManagerProvider,
        networkConnectivityChangeHandlerProvider,
        pullServerHandlerProvider,
        eventBusProvider);
  }

  @Override
  public void injectMembers(ServerSyncService instance) {
    // Fields are set in a fixed order: location manager, connectivity handler, pull-server
    // provider, event bus. If a provider's get() throws, the fields before it are already written
    // and the rest keep their old values.
    injectLocationUpdateManager(instance, locationUpdateManagerProvider.get());
    injectNetworkConnectivityChangeHandler(instance, networkConnectivityChangeHandlerProvider.get());
    // the service receives the provider itself, not an instance
    injectPullServerHandler(instance, pullServerHandlerProvider);
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument leaves the field null; the field
   * must be reachable from this package.
   */
  public static void injectLocationUpdateManager(
      ServerSyncService instance, LocationUpdateManager locationUpdateManager) {
    instance.locationUpdateManager = locationUpdateManager;
  }

  public static void injectNetworkConnectivityChangeHandler(
      ServerSyncService instance, NetworkConnectivityChangeHandler networkConnectivityChangeHandler) {
    instance.networkConnectivityChangeHandler = networkConnectivityChangeHandler;
  }

  /**
   * Stores the provider itself, so each later get() by the service decides, by the binding's
   * scope, whether it sees a shared or a new handler.
   */
  public static void injectPullServerHandler(
      ServerSyncService instance, Provider<PullServerHandler> pullServerHandler) {
    instance.pullServerHandler = pullServerHandler;
  }

  public static void injectEventBus(ServerSyncService instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
