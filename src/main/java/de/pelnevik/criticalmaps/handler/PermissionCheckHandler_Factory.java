/*
 * Supplies PermissionCheckHandler instances, which need no dependencies, so create() hands out one
 * shared stateless factory.
 */
package de.pelnevik.criticalmaps.handler;

import dagger.internal.Factory;

public final class PermissionCheckHandler_Factory implements Factory<PermissionCheckHandler> {

  @Override
  public PermissionCheckHandler get() {
    return newInstance();
  }

  public static PermissionCheckHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PermissionCheckHandler newInstance() {
    return new PermissionCheckHandler();
  }

  /**
   * The JVM initialises this holder class only when INSTANCE is first accessed, which creates the
   * shared factory lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final PermissionCheckHandler_Factory INSTANCE = new PermissionCheckHandler_Factory();
  }
}
