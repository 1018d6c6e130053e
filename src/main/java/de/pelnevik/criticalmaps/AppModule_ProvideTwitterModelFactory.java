/*
 * Turns AppModule.provideTwitterModel into a Dagger Factory whose get delegates on every call and
 * throws NullPointerException rather than returning null; create gives the same result as the
 * public constructor.
 */
package de.pelnevik.criticalmaps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.pelnevik.criticalmaps.model.TwitterModel;

public final class AppModule_ProvideTwitterModelFactory implements Factory<TwitterModel> {
  private final AppModule module;

  public AppModule_ProvideTwitterModelFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TwitterModel get() {
    return Preconditions.checkNotNull(
        module.provideTwitterModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TwitterModel> create(AppModule module) {
    return new AppModule_ProvideTwitterModelFactory(module);
  }
}
