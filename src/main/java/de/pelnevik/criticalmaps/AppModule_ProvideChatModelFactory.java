/*
 * Wraps AppModule.provideChatModel as a Dagger Factory, so each get call asks the module for a
 * ChatModel and turns a null result into a NullPointerException carrying the message below.
 */
package de.pelnevik.criticalmaps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.pelnevik.criticalmaps.model.ChatModel;

public final class AppModule_ProvideChatModelFactory implements Factory<ChatModel> {
  private final AppModule module;

  public AppModule_ProvideChatModelFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ChatModel get() {
    return Preconditions.checkNotNull(
        module.provideChatModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatModel> create(AppModule module) {
    return new AppModule_ProvideChatModelFactory(module);
  }
}
