/*
 * Dagger factory for StorageLocationProvider. It keeps providers for the App and the
 * SharedPreferences. On each get(), it takes one of each and passes them to a new
 * StorageLocationProvider. create() makes a new factory on every call.
 */
package de.pelnevik.criticalmaps.provider;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import de.pelnevik.criticalmaps.App;

import javax.inject.Provider;

public final class StorageLocationProvider_Factory implements Factory<StorageLocationProvider> {
  private final Provider<App> appProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StorageLocationProvider_Factory(Provider<App> appProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.appProvider = appProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StorageLocationProvider get() {
    return newInstance(appProvider.get(), sharedPreferencesProvider.get());
  }

  public static StorageLocationProvider_Factory create(Provider<App> appProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new StorageLocationProvider_Factory(appProvider, sharedPreferencesProvider);
  }

  /**
   * Builds the provider directly from given arguments, without going through the providers.
   */
  public static StorageLocationProvider newInstance(App app, SharedPreferences sharedPreferences) {
    return new StorageLocationProvider(app, sharedPreferences);
  }
}
