/*
 * Builds the application's object graph from one App instance. The Builder takes the App, the
 * constructor wires every provider in initialize, and the inject methods and accessors then hand
 * out objects from those providers. Most providers are wrapped in DoubleCheck, so each yields one
 * shared instance for the component's life; SharedPreferences and ServerResponseProcessor use
 * SingleCheck, and PullServerHandler has no wrapper. Activities, the service and fragments get
 * their fields through the static setters of their MembersInjector classes, so those fields are
 * set only when the matching inject method is called.
 */
package de.pelnevik.criticalmaps;

import android.content.SharedPreferences;

import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import de.pelnevik.criticalmaps.fragments.ChatFragment;
import de.pelnevik.criticalmaps.fragments.ChatFragment_MembersInjector;
import de.pelnevik.criticalmaps.fragments.MapFragment;
import de.pelnevik.criticalmaps.fragments.MapFragment_MembersInjector;
import de.pelnevik.criticalmaps.fragments.SettingsFragment;
import de.pelnevik.criticalmaps.fragments.SettingsFragment_MembersInjector;
import de.pelnevik.criticalmaps.handler.NetworkConnectivityChangeHandler;
import de.pelnevik.criticalmaps.handler.NetworkConnectivityChangeHandler_Factory;
import de.pelnevik.criticalmaps.handler.PermissionCheckHandler;
import de.pelnevik.criticalmaps.handler.PermissionCheckHandler_Factory;
import de.pelnevik.criticalmaps.handler.PullServerHandler;
import de.pelnevik.criticalmaps.handler.PullServerHandler_Factory;
import de.pelnevik.criticalmaps.handler.ServerResponseProcessor;
import de.pelnevik.criticalmaps.handler.ServerResponseProcessor_Factory;
import de.pelnevik.criticalmaps.handler.ShowGpxHandler;
import de.pelnevik.criticalmaps.managers.LocationUpdateManager;
import de.pelnevik.criticalmaps.managers.LocationUpdateManager_Factory;
import de.pelnevik.criticalmaps.model.ChatModel;
import de.pelnevik.criticalmaps.model.ChatModel_Factory;
import de.pelnevik.criticalmaps.model.OtherUsersLocationModel;
import de.pelnevik.criticalmaps.model.OtherUsersLocationModel_Factory;
import de.pelnevik.criticalmaps.model.OwnLocationModel;
import de.pelnevik.criticalmaps.model.OwnLocationModel_Factory;
import de.pelnevik.criticalmaps.model.TwitterModel;
import de.pelnevik.criticalmaps.model.TwitterModel_Factory;
import de.pelnevik.criticalmaps.model.UserModel;
import de.pelnevik.criticalmaps.model.UserModel_Factory;
import de.pelnevik.criticalmaps.model.gpx.GpxModel;
import de.pelnevik.criticalmaps.model.gpx.GpxModel_Factory;
import de.pelnevik.criticalmaps.provider.EventBus;
import de.pelnevik.criticalmaps.provider.EventBus_Factory;
import de.pelnevik.criticalmaps.provider.StorageLocationProvider;
import de.pelnevik.criticalmaps.provider.StorageLocationProvider_Factory;
import de.pelnevik.criticalmaps.service.ServerSyncService;
import de.pelnevik.criticalmaps.service.ServerSyncService_MembersInjector;
import de.pelnevik.criticalmaps.utils.GpxReader;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the App given to the Builder, so every get returns that same object.
   */
  private Provider<App> appProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<OwnLocationModel> ownLocationModelProvider;

  private Provider<OtherUsersLocationModel> otherUsersLocationModelProvider;

  private Provider<ChatModel> chatModelProvider;

  private Provider<GpxModel> gpxModelProvider;

  private Provider<TwitterModel> twitterModelProvider;

  private Provider<OkHttpClient> provideOKHttpClientProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<StorageLocationProvider> storageLocationProvider;

  private Provider<LocationUpdateManager> locationUpdateManagerProvider;

  private Provider<PullServerHandler> pullServerHandlerProvider;

  private Provider<NetworkConnectivityChangeHandler> networkConnectivityChangeHandlerProvider;

  private Provider<PermissionCheckHandler> permissionCheckHandlerProvider;

  private Provider<ServerResponseProcessor> serverResponseProcessorProvider;

  private Provider<UserModel> userModelProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked that an App
   * was supplied.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Providers are assigned in dependency order because each factory keeps the provider
    // references it receives at creation. A provider assigned later would still be null at that
    // point and would be stored as null. That is why PermissionCheckHandler, EventBus and
    // OwnLocationModel come before LocationUpdateManager.
    this.permissionCheckHandlerProvider = DoubleCheck.<PermissionCheckHandler>provider(PermissionCheckHandler_Factory.create());

    this.appProvider = InstanceFactory.<App>create(builder.app);

    this.eventBusProvider = DoubleCheck.<EventBus>provider(EventBus_Factory.create());

    this.ownLocationModelProvider = DoubleCheck.<OwnLocationModel>provider(OwnLocationModel_Factory.create());

    // DoubleCheck keeps the first result under a lock, so every consumer shares one
    // LocationUpdateManager built from the App, model, bus and permission handler above.
    this.locationUpdateManagerProvider =
        DoubleCheck.<LocationUpdateManager>provider(
            LocationUpdateManager_Factory.create(
                appProvider,
                ownLocationModelProvider,
                eventBusProvider,
                permissionCheckHandlerProvider));

    this.otherUsersLocationModelProvider = DoubleCheck.<OtherUsersLocationModel>provider(OtherUsersLocationModel_Factory.create());

    this.chatModelProvider = DoubleCheck.<ChatModel>provider(ChatModel_Factory.create());

    this.gpxModelProvider = DoubleCheck.<GpxModel>provider(GpxModel_Factory.create());

    this.twitterModelProvider = DoubleCheck.<TwitterModel>provider(TwitterModel_Factory.create());

    this.provideOKHttpClientProvider =
        DoubleCheck.<OkHttpClient>provider(AppModule_ProvideOKHttpClientFactory.create());

    // SingleCheck also caches the first result but takes no lock, so concurrent first calls may
    // each run the factory before one result is kept. StorageLocationProvider and
    // PullServerHandler below depend on it, so it must be set before them.
    this.provideSharedPreferencesProvider =
        SingleCheck.<SharedPreferences>provider(
            AppModule_ProvideSharedPreferencesFactory.create(appProvider));

    this.storageLocationProvider =
        DoubleCheck.<StorageLocationProvider>provider(
            StorageLocationProvider_Factory.create(
                appProvider, provideSharedPreferencesProvider));

    // Built on the first picasso() call and reusing the one OkHttpClient held above, so images and
    // other requests share a single client.
    this.providePicassoProvider = DoubleCheck.<Picasso>provider(AppModule_ProvidePicassoFactory.create(appProvider, provideOKHttpClientProvider));

    this.networkConnectivityChangeHandlerProvider =
        DoubleCheck.<NetworkConnectivityChangeHandler>provider(
            NetworkConnectivityChangeHandler_Factory.create(appProvider, eventBusProvider));

    this.userModelProvider = DoubleCheck.<UserModel>provider(UserModel_Factory.create(appProvider));

    // Receives the same OtherUsersLocationModel, EventBus and ChatModel instances that MapFragment
    // and ChatFragment are injected with.
    this.serverResponseProcessorProvider =
        SingleCheck.<ServerResponseProcessor>provider(
            ServerResponseProcessor_Factory.create(
                otherUsersLocationModelProvider, eventBusProvider, chatModelProvider));

    // No wrapper, so each get builds a new PullServerHandler, while everything it depends on stays
    // shared. It is assigned last because it takes seven of the providers set above.
    this.pullServerHandlerProvider =
        PullServerHandler_Factory.create(
                chatModelProvider,
                ownLocationModelProvider,
                userModelProvider,
                serverResponseProcessorProvider,
                provideOKHttpClientProvider,
                provideSharedPreferencesProvider,
                locationUpdateManagerProvider);
  }

  @Override
  public void inject(Main activity) {
    injectMain(activity);
  }

  @Override
  public void inject(ServerSyncService service) {
    injectServerSyncService(service);
  }

  @Override
  public void inject(MapFragment mapFragment) {
    injectMapFragment(mapFragment);
  }

  @Override
  public void inject(ChatFragment chatFragment) {
    injectChatFragment(chatFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  /**
   * Accessors for code outside the inject targets; each returns the component's shared instance,
   * and lazy providers create it on the first call.
   */
  @Override
  public App app() {
    return appProvider.get();
  }

  @Override
  public Picasso picasso() {
    return providePicassoProvider.get();
  }

  @Override
  public OwnLocationModel ownLocationmodel() {
    return ownLocationModelProvider.get();
  }

  @Override
  public TwitterModel twitterModel() {
    return twitterModelProvider.get();
  }

  @Override
  public OkHttpClient okHttpClient() {
    return provideOKHttpClientProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    return provideSharedPreferencesProvider.get();
  }

  @Override
  public StorageLocationProvider storageProvider() {
    return storageLocationProvider.get();
  }

  /**
   * Not cached: each call makes a new GpxReader over the single shared GpxModel.
   */
  private GpxReader getGpxReader() {
    return new GpxReader(gpxModelProvider.get());
  }

  /**
   * Also new on each call, built over the shared SharedPreferences, GpxModel and App together with
   * a fresh GpxReader.
   */
  private ShowGpxHandler getShowGpxHandler() {
    return new ShowGpxHandler(
        provideSharedPreferencesProvider.get(), gpxModelProvider.get(), appProvider.get(),
        getGpxReader());
  }

  /**
   * Sets the fields directly through Main_MembersInjector's static setters rather than creating an
   * injector object, and returns the same instance it was given.
   */
  private Main injectMain(Main instance) {
    Main_MembersInjector.injectPermissionCheckHandler(
        instance, permissionCheckHandlerProvider.get());
    Main_MembersInjector.injectLocationUpdateManager(instance, locationUpdateManagerProvider.get());
    Main_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  private ServerSyncService injectServerSyncService(ServerSyncService instance) {
    ServerSyncService_MembersInjector.injectLocationUpdateManager(
        instance, locationUpdateManagerProvider.get());
    ServerSyncService_MembersInjector.injectNetworkConnectivityChangeHandler(
        instance, networkConnectivityChangeHandlerProvider.get());
    // The Provider itself is passed, not an instance, so each get the service makes yields a fresh
    // PullServerHandler.
    ServerSyncService_MembersInjector.injectPullServerHandler(
        instance, pullServerHandlerProvider);
    ServerSyncService_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }

  /**
   * Each injection resolves a new ShowGpxHandler, so two MapFragment injections never share one;
   * the remaining fields receive the component-wide instances.
   */
  private MapFragment injectMapFragment(MapFragment instance) {
    MapFragment_MembersInjector.injectOwnLocationModel(instance, ownLocationModelProvider.get());
    MapFragment_MembersInjector.injectOtherUsersLocationModel(
        instance, otherUsersLocationModelProvider.get());
    MapFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    MapFragment_MembersInjector.injectLocationUpdateManager(
        instance, locationUpdateManagerProvider.get());
    MapFragment_MembersInjector.injectShowGpxHandler(instance, getShowGpxHandler());
    MapFragment_MembersInjector.injectSharedPreferences(
        instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  private ChatFragment injectChatFragment(ChatFragment instance) {
    ChatFragment_MembersInjector.injectChatModel(instance, chatModelProvider.get());
    ChatFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    // The settings screen gets the same StorageLocationProvider and SharedPreferences that every
    // other consumer of this component receives.
    SettingsFragment_MembersInjector.injectStorageLocationProvider(
        instance, storageLocationProvider.get());
    SettingsFragment_MembersInjector.injectSharedPreferences(
        instance, provideSharedPreferencesProvider.get());
    SettingsFragment_MembersInjector.injectApp(instance, appProvider.get());
    return instance;
  }

  /**
   * Collects the one required App; build will not create the component until app has been called.
   */
  private static final class Builder implements AppComponent.Builder {
    private App app;

    @Override
    public Builder app(App app) {
      // A null App fails here with NullPointerException, so the check in build only catches the
      // case where app was never called at all.
      this.app = Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public AppComponent build() {
      if (app == null) {
        throw new IllegalStateException(App.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
