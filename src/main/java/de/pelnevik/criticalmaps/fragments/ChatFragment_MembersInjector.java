/*
 * Fills a ChatFragment's chat model and event bus fields from two providers. injectMembers calls
 * get() on each provider every time it runs, chat model first and event bus second. Whether
 * fragments share these objects therefore depends on how each provider is scoped. The static
 * inject methods set a single field directly and can be called with a value of the caller's
 * choosing, without providers.
 */
package de.pelnevik.criticalmaps.fragments;

import dagger.MembersInjector;

import de.pelnevik.criticalmaps.model.ChatModel;
import de.pelnevik.criticalmaps.provider.EventBus;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ChatModel> chatModelProvider;

  private final Provider<EventBus> eventBusProvider;

  public ChatFragment_MembersInjector(Provider<ChatModel> chatModelProvider,
      Provider<EventBus> eventBusProvider) {
    this.chatModelProvider = chatModelProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ChatFragment> create(Provider<ChatModel> chatModelProvider,
      Provider<EventBus> eventBusProvider) {
    return new ChatFragment_MembersInjector(chatModelProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    injectChatModel(instance, chatModelProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectChatModel(ChatFragment instance, ChatModel chatModel) {
    instance.chatModel = chatModel;
  }

  public static void injectEventBus(ChatFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
