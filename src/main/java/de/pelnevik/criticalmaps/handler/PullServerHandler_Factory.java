/*
 * Builds PullServerHandler objects from seven providers covering the chat, own-location and user
 * models, a ServerResponseProcessor, an OkHttpClient, SharedPreferences and a
 * LocationUpdateManager. The constructor only stores the providers, and get() resolves each one,
 * so no dependency has to exist until a handler is requested. get() forwards the resolved values
 * to newInstance(), which callers that already hold the objects can also use directly.
 */
package de.pelnevik.criticalmaps.handler;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import de.pelnevik.criticalmaps.managers.LocationUpdateManager;
import de.pelnevik.criticalmaps.model.ChatModel;
import de.pelnevik.criticalmaps.model.OwnLocationModel;
import de.pelnevik.criticalmaps.model.UserModel;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PullServerHandler_Factory implements Factory<PullServerHandler> {
  private final Provider<ChatModel> chatModelProvider;

  private final Provider<OwnLocationModel> ownLocationModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<ServerResponseProcessor> serverResponseProcessorProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<LocationUpdateManager> locationUpdateManagerProvider;

  /**
   * Nothing is checked here, so a null provider only fails with a NullPointerException later, when
   * get() calls it.
   */
  public PullServerHandler_Factory(Provider<ChatModel> chatModelProvider,
      Provider<OwnLocationModel> ownLocationModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<ServerResponseProcessor> serverResponseProcessorProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocationUpdateManager> locationUpdateManagerProvider) {
    this.chatModelProvider = chatModelProvider;
    this.ownLocationModelProvider = ownLocationModelProvider;
    this.userModelProvider = userModelProvider;
    this.serverResponseProcessorProvider = serverResponseProcessorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.locationUpdateManagerProvider = locationUpdateManagerProvider;
  }

  @Override
  public PullServerHandler get() {
    // Arguments are passed in the exact order of the PullServerHandler constructor, so adding or
    // reordering a dependency means changing the field, both parameter lists and this call
    // together. Each get() resolves all seven providers and builds a new handler.
    return newInstance(chatModelProvider.get(), ownLocationModelProvider.get(), userModelProvider.get(), serverResponseProcessorProvider.get(), okHttpClientProvider.get(), sharedPreferencesProvider.get(), locationUpdateManagerProvider.get());
  }

  /**
   * Static entry point for wiring code, equivalent to calling the constructor with the same seven
   * providers in the same order.
   */
  public static PullServerHandler_Factory create(Provider<ChatModel> chatModelProvider,
      Provider<OwnLocationModel> ownLocationModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<ServerResponseProcessor> serverResponseProcessorProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocationUpdateManager> locationUpdateManagerProvider) {
    return new PullServerHandler_Factory(chatModelProvider, ownLocationModelProvider, userModelProvider, serverResponseProcessorProvider, okHttpClientProvider, sharedPreferencesProvider, locationUpdateManagerProvider);
  }

  /**
   * Skips the providers entirely, so the handler receives exactly the given objects; the
   * SharedPreferences argument is named preferences here.
   */
  public static PullServerHandler newInstance(ChatModel chatModel,
      OwnLocationModel ownLocationModel, UserModel userModel,
      ServerResponseProcessor serverResponseProcessor, OkHttpClient okHttpClient,
      SharedPreferences preferences, LocationUpdateManager locationUpdateManager) {
    return new PullServerHandler(chatModel, ownLocationModel, userModel, serverResponseProcessor, okHttpClient, preferences, locationUpdateManager);
  }
}
