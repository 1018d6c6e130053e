/*
 * Fills the settings fragment's fields by pulling one value from each of three providers per
 * injectMembers call. The providers are stored at construction and not read until injection. Each
 * static setter writes one field and does nothing else.
 */
package de.pelnevik.criticalmaps.fragments;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import de.pelnevik.criticalmaps.App;
import de.pelnevik.criticalmaps.provider.StorageLocationProvider;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * This field holds a Provider of StorageLocationProvider, so get() yields the object that gets
   * injected.
   */
  private final Provider<StorageLocationProvider> storageLocationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<App> appProvider;

  public SettingsFragment_MembersInjector(
      Provider<StorageLocationProvider> storageLocationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<App> appProvider) {
    this.storageLocationProvider = storageLocationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appProvider = appProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<StorageLocationProvider> storageLocationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<App> appProvider) {
    return new SettingsFragment_MembersInjector(storageLocationProvider, sharedPreferencesProvider, appProvider);
  }

  /**
   * Fields are set in declaration order. If a get() throws, the fields before it stay assigned and
   * those after it keep their previous values.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    injectStorageLocationProvider(instance, storageLocationProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectApp(instance, appProvider.get());
  }

  public static void injectStorageLocationProvider(SettingsFragment instance,
      StorageLocationProvider storageLocationProvider) {
    instance.storageLocationProvider = storageLocationProvider;
  }

  public static void injectSharedPreferences(SettingsFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectApp(SettingsFragment instance, App app) {
    instance.app = app;
  }
}
