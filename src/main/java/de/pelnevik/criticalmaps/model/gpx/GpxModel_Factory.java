/*
 * Dagger factory for GpxModel. It needs no dependencies, so create() returns one shared factory,
 * and each get() builds a new empty model.
 */
package de.pelnevik.criticalmaps.model.gpx;

import dagger.internal.Factory;

public final class GpxModel_Factory implements Factory<GpxModel> {

  @Override
  public GpxModel get() {
    return newInstance();
  }

  public static GpxModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GpxModel newInstance() {
    return new GpxModel();
  }

  private static final class InstanceHolder {
    private static final GpxModel_Factory INSTANCE = new GpxModel_Factory();
  }
}
