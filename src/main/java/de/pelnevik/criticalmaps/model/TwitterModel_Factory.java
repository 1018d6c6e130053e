/*
 * Dagger factory for TwitterModel. It has no dependencies, so create() hands out one shared
 * factory, and each get() builds a new model.
 */
package de.pelnevik.criticalmaps.model;

import dagger.internal.Factory;

public final class TwitterModel_Factory implements Factory<TwitterModel> {

  @Override
  public TwitterModel get() {
    return newInstance();
  }

  public static TwitterModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TwitterModel newInstance() {
    return new TwitterModel();
  }

  /**
   * The holder class is loaded on the first create(), which builds the single factory lazily.
   */
  private static final class InstanceHolder {
    private static final TwitterModel_Factory INSTANCE = new TwitterModel_Factory();
  }
}
