/*
 * Supplies OwnLocationModel for Dagger: get asks AppModule.provideOwnLocationModel for an instance
 * each time and throws NullPointerException when it gets null. The static create method has the
 * same effect as calling the constructor.
 */
package de.pelnevik.criticalmaps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.pelnevik.criticalmaps.model.OwnLocationModel;

public final class AppModule_ProvideOwnLocationModelFactory implements Factory<OwnLocationModel> {
  private final AppModule module;

  public AppModule_ProvideOwnLocationModelFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OwnLocationModel get() {
    return Preconditions.checkNotNull(
        module.provideOwnLocationModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OwnLocationModel> create(AppModule module) {
    return new AppModule_ProvideOwnLocationModelFactory(module);
  }
}
