/*
 * Fills PrerequisitesChecker's sharedPreferences field from a Provider, either through
 * injectMembers on an instance of this injector or through the static injectSharedPreferences with
 * a provider passed in. Each call asks the provider again and overwrites any earlier value.
 */
package de.pelnevik.criticalmaps.handler;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrerequisitesChecker_MembersInjector
    implements MembersInjector<PrerequisitesChecker> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrerequisitesChecker_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<PrerequisitesChecker> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrerequisitesChecker_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(PrerequisitesChecker instance) {
    // A null instance is rejected here before the provider is consulted, so no SharedPreferences
    // is fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectSharedPreferences(
      PrerequisitesChecker instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
