/*
 * Wraps AppModule.provideSharedPreferences as a Factory, pulling the App from the stored provider
 * each time get() is called.
 */
package de.pelnevik.criticalmaps;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Opens the app's SharedPreferences from the App on each get().
 */
public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<App> appProvider;

  public AppModule_ProvideSharedPreferencesFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    // The App is fetched at call time rather than kept, so each get() uses whatever the provider
    // returns then.
    return provideSharedPreferences(appProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesFactory create(Provider<App> appProvider) {
    return new AppModule_ProvideSharedPreferencesFactory(appProvider);
  }

  public static SharedPreferences provideSharedPreferences(App app) {
    // checkNotNull throws with this message if AppModule returns null, so callers never receive a
    // null preferences object.
    return Preconditions.checkNotNull(AppModule.provideSharedPreferences(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
