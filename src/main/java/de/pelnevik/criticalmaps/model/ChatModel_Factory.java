/*
 * Dagger factory whose get and newInstance each return a new ChatModel, while create returns one
 * shared factory built lazily in the holder class.
 */
package de.pelnevik.criticalmaps.model;

import dagger.internal.Factory;

public final class ChatModel_Factory implements Factory<ChatModel> {

  @Override
  public ChatModel get() {
    return newInstance();
  }

  public static ChatModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatModel newInstance() {
    return new ChatModel();
  }

  private static final class InstanceHolder {
    private static final ChatModel_Factory INSTANCE = new ChatModel_Factory();
  }
}
