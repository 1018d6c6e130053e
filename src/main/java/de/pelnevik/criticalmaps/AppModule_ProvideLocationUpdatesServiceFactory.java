/*
 * Builds a LocationUpdateManager by pulling an OwnLocationModel and an EventBusProvider from their
 * providers and passing both to AppModule.provideLocationUpdatesService. The providers are stored
 * at construction and only read inside get, so both dependencies are fetched again on each get
 * call rather than once up front.
 */
package de.pelnevik.criticalmaps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.pelnevik.criticalmaps.managers.LocationUpdateManager;
import de.pelnevik.criticalmaps.model.OwnLocationModel;
import de.pelnevik.criticalmaps.provider.EventBusProvider;

import javax.inject.Provider;

public final class AppModule_ProvideLocationUpdatesServiceFactory
    implements Factory<LocationUpdateManager> {
  private final AppModule module;

  private final Provider<OwnLocationModel> ownLocationModelProvider;

  private final Provider<EventBusProvider> eventBusProvider;

  public AppModule_ProvideLocationUpdatesServiceFactory(
      AppModule module,
      Provider<OwnLocationModel> ownLocationModelProvider,
      Provider<EventBusProvider> eventBusProvider) {
    assert module != null;
    this.module = module;
    assert ownLocationModelProvider != null;
    this.ownLocationModelProvider = ownLocationModelProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public LocationUpdateManager get() {
    return Preconditions.checkNotNull(
        module.provideLocationUpdatesService(
            ownLocationModelProvider.get(), eventBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationUpdateManager> create(
      AppModule module,
      Provider<OwnLocationModel> ownLocationModelProvider,
      Provider<EventBusProvider> eventBusProvider) {
    return new AppModule_ProvideLocationUpdatesServiceFactory(
        module, ownLocationModelProvider, eventBusProvider);
  }
}
