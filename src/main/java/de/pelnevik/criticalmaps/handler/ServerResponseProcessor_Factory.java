/*
 * Builds ServerResponseProcessor objects from providers of OtherUsersLocationModel, EventBus and
 * ChatModel, resolving all three each time get() runs and passing them to newInstance(). This is
 * the type that PullServerHandler_Factory asks for through its serverResponseProcessorProvider.
 */
package de.pelnevik.criticalmaps.handler;

import dagger.internal.Factory;

import de.pelnevik.criticalmaps.model.ChatModel;
import de.pelnevik.criticalmaps.model.OtherUsersLocationModel;
import de.pelnevik.criticalmaps.provider.EventBus;

import javax.inject.Provider;

public final class ServerResponseProcessor_Factory implements Factory<ServerResponseProcessor> {
  private final Provider<OtherUsersLocationModel> otherUsersLocationModelProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ChatModel> chatModelProvider;

  public ServerResponseProcessor_Factory(
      Provider<OtherUsersLocationModel> otherUsersLocationModelProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ChatModel> chatModelProvider) {
    this.otherUsersLocationModelProvider = otherUsersLocationModelProvider;
    this.eventBusProvider = eventBusProvider;
    this.chatModelProvider = chatModelProvider;
  }

  @Override
  public ServerResponseProcessor get() {
    // The order follows the constructor: other users' locations, then the event bus, then the chat
    // model. Every call yields a new processor.
    return newInstance(otherUsersLocationModelProvider.get(), eventBusProvider.get(), chatModelProvider.get());
  }

  public static ServerResponseProcessor_Factory create(
      Provider<OtherUsersLocationModel> otherUsersLocationModelProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ChatModel> chatModelProvider) {
    return new ServerResponseProcessor_Factory(otherUsersLocationModelProvider, eventBusProvider, chatModelProvider);
  }

  /**
   * Builds a processor from objects that already exist, without going through any provider.
   */
  public static ServerResponseProcessor newInstance(
      OtherUsersLocationModel otherUsersLocationModel, EventBus eventBus, ChatModel chatModel) {
    return new ServerResponseProcessor(otherUsersLocationModel, eventBus, chatModel);
  }
}
