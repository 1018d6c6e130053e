/*
 * Builds LocationUpdateManager objects from providers of the App, an OwnLocationModel, an EventBus
 * and a PermissionCheckHandler, resolving them on every get() and handing them to newInstance().
 * PullServerHandler_Factory takes this manager type as a dependency, and
 * PermissionCheckHandler_Factory supplies the PermissionCheckHandler type used here. Together the
 * types form a chain from the permission handler to the location manager to the pull handler.
 */
package de.pelnevik.criticalmaps.managers;

import dagger.internal.Factory;

import de.pelnevik.criticalmaps.App;
import de.pelnevik.criticalmaps.handler.PermissionCheckHandler;
import de.pelnevik.criticalmaps.model.OwnLocationModel;
import de.pelnevik.criticalmaps.provider.EventBus;

import javax.inject.Provider;

public final class LocationUpdateManager_Factory implements Factory<LocationUpdateManager> {
  private final Provider<App> appProvider;

  private final Provider<OwnLocationModel> ownLocationModelProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PermissionCheckHandler> permissionCheckHandlerProvider;

  /**
   * The providers are stored unresolved, so constructing this factory does not touch the App or
   * the models.
   */
  public LocationUpdateManager_Factory(Provider<App> appProvider,
      Provider<OwnLocationModel> ownLocationModelProvider, Provider<EventBus> eventBusProvider,
      Provider<PermissionCheckHandler> permissionCheckHandlerProvider) {
    this.appProvider = appProvider;
    this.ownLocationModelProvider = ownLocationModelProvider;
    this.eventBusProvider = eventBusProvider;
    this.permissionCheckHandlerProvider = permissionCheckHandlerProvider;
  }

  @Override
  public LocationUpdateManager get() {
    // Each call builds a new manager, with the four values read in constructor order.
    return newInstance(appProvider.get(), ownLocationModelProvider.get(), eventBusProvider.get(), permissionCheckHandlerProvider.get());
  }

  public static LocationUpdateManager_Factory create(Provider<App> appProvider,
      Provider<OwnLocationModel> ownLocationModelProvider, Provider<EventBus> eventBusProvider,
      Provider<PermissionCheckHandler> permissionCheckHandlerProvider) {
    return new LocationUpdateManager_Factory(appProvider, ownLocationModelProvider, eventBusProvider, permissionCheckHandlerProvider);
  }

  public static LocationUpdateManager newInstance(App app, OwnLocationModel ownLocationModel,
      EventBus eventBus, PermissionCheckHandler permissionCheckHandler) {
    return new LocationUpdateManager(app, ownLocationModel, eventBus, permissionCheckHandler);
  }
}
