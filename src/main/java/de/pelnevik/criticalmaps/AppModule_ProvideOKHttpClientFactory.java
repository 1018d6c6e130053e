package de.pelnevik.criticalmaps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Takes no dependencies; each get() builds a new client, so sharing one is up to the component's
 * DoubleCheck wrapper.
 */
public final class AppModule_ProvideOKHttpClientFactory implements Factory<OkHttpClient> {

  @Override
  public OkHttpClient get() {
    return provideOKHttpClient();
  }

  public static AppModule_ProvideOKHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The static path lets the component build a client without a factory instance. A null from the
   * module throws here instead of spreading.
   */
  public static OkHttpClient provideOKHttpClient() {
    return Preconditions.checkNotNull(AppModule.provideOKHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Lazy holder: the stateless singleton is created on the first create() call.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideOKHttpClientFactory INSTANCE = new AppModule_ProvideOKHttpClientFactory();
  }
}
