/*
 * Delegates each get to AppModule.provideUserModel, giving Dagger a Factory for UserModel that
 * never returns null: a null from the module becomes a NullPointerException with the message
 * below.
 */
package de.pelnevik.criticalmaps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.pelnevik.criticalmaps.model.UserModel;

public final class AppModule_ProvideUserModelFactory implements Factory<UserModel> {
  private final AppModule module;

  public AppModule_ProvideUserModelFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserModel get() {
    return Preconditions.checkNotNull(
        module.provideUserModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserModel> create(AppModule module) {
    return new AppModule_ProvideUserModelFactory(module);
  }
}
