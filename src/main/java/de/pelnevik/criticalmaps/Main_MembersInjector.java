/*
 * Fills the PermissionCheckHandler, LocationUpdateManager and SharedPreferences fields of a Main
 * activity. It does so either from stored providers through injectMembers, or directly through the
 * static setters that DaggerAppComponent calls.
 */
package de.pelnevik.criticalmaps;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import de.pelnevik.criticalmaps.handler.PermissionCheckHandler;
import de.pelnevik.criticalmaps.managers.LocationUpdateManager;

import javax.inject.Provider;

public final class Main_MembersInjector implements MembersInjector<Main> {
  private final Provider<PermissionCheckHandler> permissionCheckHandlerProvider;

  private final Provider<LocationUpdateManager> locationUpdateManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public Main_MembersInjector(
      Provider<PermissionCheckHandler> permissionCheckHandlerProvider,
      Provider<LocationUpdateManager> locationUpdateManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.permissionCheckHandlerProvider = permissionCheckHandlerProvider;
    this.locationUpdateManagerProvider = locationUpdateManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Equivalent to the constructor: the providers are only kept here and are not called until
   * injectMembers runs.
   */
  public static MembersInjector<Main> create(
      Provider<PermissionCheckHandler> permissionCheckHandlerProvider,
      Provider<LocationUpdateManager> locationUpdateManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new Main_MembersInjector(
        permissionCheckHandlerProvider, locationUpdateManagerProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(Main instance) {
    // Calls each provider on every injection, so whether Main shares these objects with other
    // consumers depends on how the given providers are scoped.
    injectPermissionCheckHandler(instance, permissionCheckHandlerProvider.get());
    injectLocationUpdateManager(instance, locationUpdateManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Writes the field directly, so Main must declare it with at least package visibility; any
   * earlier value is overwritten.
   */
  public static void injectPermissionCheckHandler(
      Main instance, PermissionCheckHandler permissionCheckHandler) {
    instance.permissionCheckHandler = permissionCheckHandler;
  }

  public static void injectLocationUpdateManager(
      Main instance, LocationUpdateManager locationUpdateManager) {
    instance.locationUpdateManager = locationUpdateManager;
  }

  public static void injectSharedPreferences(
      Main instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
