/*
 * Creates a GpxReader on each get() call by taking one GpxModel from the held provider and passing
 * it to newInstance, which calls the GpxReader constructor.
 */
package de.pelnevik.criticalmaps.utils;

import dagger.internal.Factory;

import de.pelnevik.criticalmaps.model.gpx.GpxModel;

import javax.inject.Provider;

public final class GpxReader_Factory implements Factory<GpxReader> {
  private final Provider<GpxModel> gpxModelProvider;

  public GpxReader_Factory(Provider<GpxModel> gpxModelProvider) {
    this.gpxModelProvider = gpxModelProvider;
  }

  @Override
  public GpxReader get() {
    return newInstance(gpxModelProvider.get());
  }

  public static GpxReader_Factory create(Provider<GpxModel> gpxModelProvider) {
    return new GpxReader_Factory(gpxModelProvider);
  }

  /**
   * Lets callers build a reader from a model they already hold, without the provider.
   */
  public static GpxReader newInstance(GpxModel model) {
    return new GpxReader(model);
  }
}
