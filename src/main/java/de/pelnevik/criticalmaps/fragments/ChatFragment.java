/*
 * Shows the chat as one list: messages saved in ChatModel first, then those still queued for
 * sending. Input is limited to IChatMessage.MAX_LENGTH characters and shows a live counter.
 * Sending hands a new outgoing message to the model and clears the input. The list is rebuilt
 * after a send, on resume, and on every NewServerResponseEvent, which the fragment receives only
 * between onResume and onPause.
 */
package de.pelnevik.criticalmaps.fragments;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Subscribe;

import de.pelnevik.criticalmaps.App;
import de.pelnevik.criticalmaps.R;
import de.pelnevik.criticalmaps.databinding.FragmentChatBinding;
import de.pelnevik.criticalmaps.databinding.ViewChatmessageBinding;
import de.pelnevik.criticalmaps.events.NewServerResponseEvent;
import de.pelnevik.criticalmaps.interfaces.IChatMessage;
import de.pelnevik.criticalmaps.model.ChatModel;
import de.pelnevik.criticalmaps.provider.EventBus;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ChatFragment extends Fragment {

    @Inject
    ChatModel chatModel;

    @Inject
    EventBus eventBus;

    private FragmentChatBinding binding;
    private final ChatMessageAdapter adapter = new ChatMessageAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection happens here, before any listener or onResume can run, because both use
        // chatModel and eventBus.
        App.components().inject(this);
        binding = FragmentChatBinding.inflate(inflater, container, false);
        binding.chatMessagesRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.chatMessagesRecyclerview.setAdapter(adapter);
        // The length filter and the counter use the same limit, so typing stops exactly at the
        // maximum the counter shows.
        binding.chatMessageEdittext.setFilters(
                new InputFilter[]{new InputFilter.LengthFilter(IChatMessage.MAX_LENGTH)});
        binding.chatMessageTextinputlayout.setCounterEnabled(true);
        binding.chatMessageTextinputlayout.setCounterMaxLength(IChatMessage.MAX_LENGTH);
        binding.chatSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSendClicked();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering only while resumed keeps events from updating a paused view; the refreshView
        // call right after catches up on anything missed while paused.
        eventBus.register(this);
        refreshView();
    }

    @Override
    public void onPause() {
        eventBus.unregister(this);
        super.onPause();
    }

    @Subscribe
    public void handleNewServerData(NewServerResponseEvent e) {
        refreshView();
    }

    private void handleSendClicked() {
        String message = binding.chatMessageEdittext.getText().toString();
        // Blank or whitespace-only input is dropped. Other input is sent untrimmed, keeping its
        // surrounding spaces.
        if (message.trim().isEmpty()) {
            return;
        }
        chatModel.setNewOutgoingMessage(new ChatModel.OutgoingChatMessage(message));
        binding.chatMessageEdittext.setText("");
        refreshView();
    }

    /**
     * Saved messages come first and outgoing ones after, so pending messages sit at the bottom. A
     * fresh list is built each time, so the adapter never holds the model's own list. It then
     * scrolls to the last item, and Math.max keeps the position at 0 for an empty list instead of
     * -1.
     */
    private void refreshView() {
        List<IChatMessage> messages = new ArrayList<IChatMessage>(chatModel.getSavedChatMessages());
        messages.addAll(chatModel.getOutgoingChatMessages());
        adapter.setMessages(messages);
        binding.chatMessagesRecyclerview.scrollToPosition(Math.max(0, messages.size() - 1));
    }

    private class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageViewHolder> {
        private List<IChatMessage> messages = new ArrayList<>();

        void setMessages(List<IChatMessage> messages) {
            this.messages = messages;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ChatMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChatMessageViewHolder(ViewChatmessageBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ChatMessageViewHolder holder, int position) {
            IChatMessage message = messages.get(position);
            holder.binding.chatmessageMessageText.setText(message.getMessage());
            // Only received messages carry a timestamp, shown in the locale's short date and time
            // format; any other message is labelled as still sending.
            if (message instanceof ChatModel.ReceivedChatMessage) {
                holder.binding.chatmessageLabelText.setText(DateFormat.getDateTimeInstance(
                        DateFormat.SHORT, DateFormat.SHORT).format(
                        new Date(((ChatModel.ReceivedChatMessage) message).getTimestamp())));
            } else {
                holder.binding.chatmessageLabelText.setText(R.string.chat_sending);
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    /**
     * Holds the row's view binding so onBindViewHolder can reach its text views directly.
     */
    private static class ChatMessageViewHolder extends RecyclerView.ViewHolder {
        final ViewChatmessageBinding binding;

        ChatMessageViewHolder(ViewChatmessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
