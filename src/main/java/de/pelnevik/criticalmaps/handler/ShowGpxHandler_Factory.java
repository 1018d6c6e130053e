/*
 * Builds ShowGpxHandler objects from providers of SharedPreferences, a GpxModel, the App and a
 * GpxReader. The providers are held until get() resolves all four and passes them to
 * newInstance(), so each request produces a new handler built from whatever instances the
 * providers return at that moment. create() and the constructor are interchangeable ways to
 * assemble the factory.
 */
package de.pelnevik.criticalmaps.handler;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import de.pelnevik.criticalmaps.App;
import de.pelnevik.criticalmaps.model.gpx.GpxModel;
import de.pelnevik.criticalmaps.utils.GpxReader;

import javax.inject.Provider;

public final class ShowGpxHandler_Factory implements Factory<ShowGpxHandler> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GpxModel> gpxModelProvider;

  private final Provider<App> appProvider;

  private final Provider<GpxReader> gpxReaderProvider;

  public ShowGpxHandler_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GpxModel> gpxModelProvider, Provider<App> appProvider,
      Provider<GpxReader> gpxReaderProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gpxModelProvider = gpxModelProvider;
    this.appProvider = appProvider;
    this.gpxReaderProvider = gpxReaderProvider;
  }

  @Override
  public ShowGpxHandler get() {
    // The argument order must match the ShowGpxHandler constructor: preferences, model, app,
    // reader.
    return newInstance(sharedPreferencesProvider.get(), gpxModelProvider.get(), appProvider.get(), gpxReaderProvider.get());
  }

  public static ShowGpxHandler_Factory create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GpxModel> gpxModelProvider,
      Provider<App> appProvider,
      Provider<GpxReader> gpxReaderProvider) {
    return new ShowGpxHandler_Factory(sharedPreferencesProvider, gpxModelProvider, appProvider, gpxReaderProvider);
  }

  /**
   * Direct construction path for callers that already hold all four objects.
   */
  public static ShowGpxHandler newInstance(SharedPreferences sharedPreferences, GpxModel gpxModel,
      App app, GpxReader gpxReader) {
    return new ShowGpxHandler(sharedPreferences, gpxModel, app, gpxReader);
  }
}
