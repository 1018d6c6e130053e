/*
 * Serves OtherUsersLocationModel instances by delegating each get to AppModule and rejecting a
 * null result.
 */
package de.pelnevik.criticalmaps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.pelnevik.criticalmaps.model.OtherUsersLocationModel;

public final class AppModule_ProvideOtherUsersLocationModelFactory
    implements Factory<OtherUsersLocationModel> {
  private final AppModule module;

  public AppModule_ProvideOtherUsersLocationModelFactory(AppModule module) {
    // The assert is checked only when assertions are enabled; otherwise a null module is not
    // caught here and fails later, on the first get call.
    assert module != null;
    this.module = module;
  }

  @Override
  public OtherUsersLocationModel get() {
    return Preconditions.checkNotNull(
        module.provideOtherUsersLocationModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OtherUsersLocationModel> create(AppModule module) {
    return new AppModule_ProvideOtherUsersLocationModelFactory(module);
  }
}
