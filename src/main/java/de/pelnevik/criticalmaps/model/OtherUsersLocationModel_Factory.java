/*
 * Dagger factory for OtherUsersLocationModel: get and newInstance each build a new model, while
 * create returns the one shared factory held in the nested holder class, which is made on first
 * use.
 */
package de.pelnevik.criticalmaps.model;

import dagger.internal.Factory;

public final class OtherUsersLocationModel_Factory implements Factory<OtherUsersLocationModel> {

  @Override
  public OtherUsersLocationModel get() {
    return newInstance();
  }

  public static OtherUsersLocationModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OtherUsersLocationModel newInstance() {
    return new OtherUsersLocationModel();
  }

  private static final class InstanceHolder {
    private static final OtherUsersLocationModel_Factory INSTANCE = new OtherUsersLocationModel_Factory();
  }
}
