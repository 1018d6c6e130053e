/*
 * Assigns the map fragment's collaborators from providers stored at construction; create and the
 * constructor give the same result. injectMembers pulls one value from each provider per call and
 * passes it to the matching static setter. Each setter writes straight into a MapFragment field,
 * so those fields must be reachable from this package. Values are fetched at injection time, not
 * when this object is built, so a provider whose get() fails only surfaces then.
 */
package de.pelnevik.criticalmaps.fragments;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import de.pelnevik.criticalmaps.handler.ShowGpxHandler;
import de.pelnevik.criticalmaps.managers.LocationUpdateManager;
import de.pelnevik.criticalmaps.model.OtherUsersLocationModel;
import de.pelnevik.criticalmaps.model.OwnLocationModel;
import de.pelnevik.criticalmaps.provider.EventBus;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  /**
   * Providers are kept instead of values, so each injectMembers call gets whatever its provider
   * returns at that moment, fresh or shared as the provider decides.
   */
  private final Provider<OwnLocationModel> ownLocationModelProvider;

  private final Provider<OtherUsersLocationModel> otherUsersLocationModelProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocationUpdateManager> locationUpdateManagerProvider;

  private final Provider<ShowGpxHandler> showGpxHandlerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public MapFragment_MembersInjector(Provider<OwnLocationModel> ownLocationModelProvider,
      Provider<OtherUsersLocationModel> otherUsersLocationModelProvider,
      Provider<EventBus> eventBusProvider,
      Provider<LocationUpdateManager> locationUpdateManagerProvider,
      Provider<ShowGpxHandler> showGpxHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.ownLocationModelProvider = ownLocationModelProvider;
    this.otherUsersLocationModelProvider = otherUsersLocationModelProvider;
    this.eventBusProvider = eventBusProvider;
    this.locationUpdateManagerProvider = locationUpdateManagerProvider;
    this.showGpxHandlerProvider = showGpxHandlerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<OwnLocationModel> ownLocationModelProvider,
      Provider<OtherUsersLocationModel> otherUsersLocationModelProvider,
      Provider<EventBus> eventBusProvider,
      Provider<LocationUpdateManager> locationUpdateManagerProvider,
      Provider<ShowGpxHandler> showGpxHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MapFragment_MembersInjector(ownLocationModelProvider, otherUsersLocationModelProvider, eventBusProvider, locationUpdateManagerProvider, showGpxHandlerProvider, sharedPreferencesProvider);
  }

  /**
   * The six assignments run in a fixed order and none reads another, so the order matters only if
   * a provider's get() has side effects or throws. A throw leaves the earlier fields set and the
   * later ones untouched.
   */
  @Override
  public void injectMembers(MapFragment instance) {
    injectOwnLocationModel(instance, ownLocationModelProvider.get());
    injectOtherUsersLocationModel(instance, otherUsersLocationModelProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectLocationUpdateManager(instance, locationUpdateManagerProvider.get());
    injectShowGpxHandler(instance, showGpxHandlerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Public and static, so a field can be set on an existing fragment with a hand-picked value
   * without building the whole injector.
   */
  public static void injectOwnLocationModel(MapFragment instance,
      OwnLocationModel ownLocationModel) {
    instance.ownLocationModel = ownLocationModel;
  }

  public static void injectOtherUsersLocationModel(MapFragment instance,
      OtherUsersLocationModel otherUsersLocationModel) {
    instance.otherUsersLocationModel = otherUsersLocationModel;
  }

  public static void injectEventBus(MapFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectLocationUpdateManager(MapFragment instance,
      LocationUpdateManager locationUpdateManager) {
    instance.locationUpdateManager = locationUpdateManager;
  }

  public static void injectShowGpxHandler(MapFragment instance, ShowGpxHandler showGpxHandler) {
    instance.showGpxHandler = showGpxHandler;
  }

  /**
   * Overwrites whatever sharedPreferences held before. The value is assigned as given, so passing
   * null clears the field.
   */
  public static void injectSharedPreferences(MapFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
