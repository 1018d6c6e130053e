/*
 * Supplies Picasso to the dependency graph by taking an App and an OkHttpClient from their
 * providers and passing them to AppModule.providePicasso, which must not return null.
 */
package de.pelnevik.criticalmaps;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final Provider<App> appProvider;

  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvidePicassoFactory(Provider<App> appProvider, Provider<OkHttpClient> clientProvider) {
    this.appProvider = appProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Picasso get() {
    // Each call asks both providers again and calls the module method again; caching comes only
    // from a wrapper such as the DoubleCheck that DaggerAppComponent places around this factory.
    return providePicasso(appProvider.get(), clientProvider.get());
  }

  public static AppModule_ProvidePicassoFactory create(Provider<App> appProvider, Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvidePicassoFactory(appProvider, clientProvider);
  }

  public static Picasso providePicasso(App app, OkHttpClient client) {
    // A null from the module method throws NullPointerException with this message, so callers
    // never receive a null Picasso.
    return Preconditions.checkNotNull(AppModule.providePicasso(app, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
