/*
 * Assembles a ServerResponseProcessor from three dependencies, an OtherUsersLocationModel, an
 * EventBusProvider and a ChatModel, each fetched from its own Provider at the moment get runs and
 * handed to AppModule.serverResponseProcessor. Holding Providers rather than instances means the
 * factory can be built before those dependencies are created, and each call uses whatever the
 * providers yield at that time.
 */
package de.pelnevik.criticalmaps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.pelnevik.criticalmaps.handler.ServerResponseProcessor;
import de.pelnevik.criticalmaps.model.ChatModel;
import de.pelnevik.criticalmaps.model.OtherUsersLocationModel;
import de.pelnevik.criticalmaps.provider.EventBusProvider;

import javax.inject.Provider;

public final class AppModule_ServerResponseProcessorFactory
    implements Factory<ServerResponseProcessor> {
  private final AppModule module;

  private final Provider<OtherUsersLocationModel> otherUsersLocationModelProvider;

  private final Provider<EventBusProvider> eventServiceProvider;

  private final Provider<ChatModel> chatModelProvider;

  public AppModule_ServerResponseProcessorFactory(
      AppModule module,
      Provider<OtherUsersLocationModel> otherUsersLocationModelProvider,
      Provider<EventBusProvider> eventServiceProvider,
      Provider<ChatModel> chatModelProvider) {
    assert module != null;
    this.module = module;
    assert otherUsersLocationModelProvider != null;
    this.otherUsersLocationModelProvider = otherUsersLocationModelProvider;
    assert eventServiceProvider != null;
    this.eventServiceProvider = eventServiceProvider;
    assert chatModelProvider != null;
    this.chatModelProvider = chatModelProvider;
  }

  @Override
  public ServerResponseProcessor get() {
    // The three provider calls run in argument order (other users' locations, event bus, chat)
    // before the module method is entered, so if any provider throws, the module is never called;
    // a null processor causes NullPointerException.
    return Preconditions.checkNotNull(
        module.serverResponseProcessor(
            otherUsersLocationModelProvider.get(),
            eventServiceProvider.get(),
            chatModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServerResponseProcessor> create(
      AppModule module,
      Provider<OtherUsersLocationModel> otherUsersLocationModelProvider,
      Provider<EventBusProvider> eventServiceProvider,
      Provider<ChatModel> chatModelProvider) {
    return new AppModule_ServerResponseProcessorFactory(
        module, otherUsersLocationModelProvider, eventServiceProvider, chatModelProvider);
  }
}
