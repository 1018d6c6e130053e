/*
 * Adapts AppModule.provideEventBusProvider to Dagger's Factory interface: get delegates straight
 * to the module on every call and turns a null return into a NullPointerException instead of
 * handing null to injection sites.
 */
package de.pelnevik.criticalmaps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.pelnevik.criticalmaps.provider.EventBusProvider;

public final class AppModule_ProvideEventBusProviderFactory implements Factory<EventBusProvider> {
  private final AppModule module;

  public AppModule_ProvideEventBusProviderFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventBusProvider get() {
    return Preconditions.checkNotNull(
        module.provideEventBusProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBusProvider> create(AppModule module) {
    return new AppModule_ProvideEventBusProviderFactory(module);
  }
}
