/*
 * Dagger factory whose get and newInstance each return a new OwnLocationModel; create returns the
 * single factory instance, built lazily by the holder class.
 */
package de.pelnevik.criticalmaps.model;

import dagger.internal.Factory;

public final class OwnLocationModel_Factory implements Factory<OwnLocationModel> {

  @Override
  public OwnLocationModel get() {
    return newInstance();
  }

  public static OwnLocationModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OwnLocationModel newInstance() {
    return new OwnLocationModel();
  }

  private static final class InstanceHolder {
    private static final OwnLocationModel_Factory INSTANCE = new OwnLocationModel_Factory();
  }
}
