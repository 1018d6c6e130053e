/*
 * Dagger factory for UserModel. Each get() takes an App from its provider and passes it to a new
 * UserModel. Unlike the factories without dependencies, create() returns a new factory on every
 * call.
 */
package de.pelnevik.criticalmaps.model;

import dagger.internal.Factory;

import de.pelnevik.criticalmaps.App;

import javax.inject.Provider;

public final class UserModel_Factory implements Factory<UserModel> {
  private final Provider<App> appProvider;

  public UserModel_Factory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public UserModel get() {
    return newInstance(appProvider.get());
  }

  public static UserModel_Factory create(Provider<App> appProvider) {
    return new UserModel_Factory(appProvider);
  }

  public static UserModel newInstance(App app) {
    return new UserModel(app);
  }
}
