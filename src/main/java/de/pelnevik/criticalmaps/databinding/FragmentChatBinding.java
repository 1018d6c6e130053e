/*
 * Binds the fragment_chat layout: a heading, a message input field with its wrapping layout, a
 * message list and a send button, all under a CoordinatorLayout. inflate creates the views and
 * defers to bind. bind resolves the five children in order and builds the instance only when every
 * one is present. Otherwise it throws and names the first id it could not find.
 */
package de.pelnevik.criticalmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.pelnevik.criticalmaps.R;

/**
 * Implements ViewBinding, so getRoot gives generic code the root view without knowing the layout.
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView chatHeading;

  /**
   * Both the edit text and its enclosing input layout are kept, so callers can read the typed text
   * from one and use the other, the TextInputLayout, for layout-level behaviour.
   */
  @NonNull
  public final TextInputEditText chatMessageEdittext;

  @NonNull
  public final TextInputLayout chatMessageTextinputlayout;

  @NonNull
  public final RecyclerView chatMessagesRecyclerview;

  @NonNull
  public final FloatingActionButton chatSendButton;

  /**
   * Private; every caller goes through bind, which guarantees that all six arguments are non-null.
   */
  private FragmentChatBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView chatHeading,
      @NonNull TextInputEditText chatMessageEdittext,
      @NonNull TextInputLayout chatMessageTextinputlayout,
      @NonNull RecyclerView chatMessagesRecyclerview,
      @NonNull FloatingActionButton chatSendButton) {
    this.rootView = rootView;
    this.chatHeading = chatHeading;
    this.chatMessageEdittext = chatMessageEdittext;
    this.chatMessageTextinputlayout = chatMessageTextinputlayout;
    this.chatMessagesRecyclerview = chatMessagesRecyclerview;
    this.chatSendButton = chatSendButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. The real attaching happens in the branch
    // below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.chat_heading;
      TextView chatHeading = rootView.findViewById(id);
      if (chatHeading == null) {
        break missingId;
      }

      // The edit text is checked before its input layout. If both are missing, the exception names
      // chat_message_edittext.
      id = R.id.chat_message_edittext;
      TextInputEditText chatMessageEdittext = rootView.findViewById(id);
      if (chatMessageEdittext == null) {
        break missingId;
      }

      id = R.id.chat_message_textinputlayout;
      TextInputLayout chatMessageTextinputlayout = rootView.findViewById(id);
      if (chatMessageTextinputlayout == null) {
        break missingId;
      }

      id = R.id.chat_messages_recyclerview;
      RecyclerView chatMessagesRecyclerview = rootView.findViewById(id);
      if (chatMessagesRecyclerview == null) {
        break missingId;
      }

      id = R.id.chat_send_button;
      FloatingActionButton chatSendButton = rootView.findViewById(id);
      if (chatSendButton == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound root is not a CoordinatorLayout, even though
      // all five children were found.
      return new FragmentChatBinding((CoordinatorLayout) rootView, chatHeading, chatMessageEdittext,
          chatMessageTextinputlayout, chatMessagesRecyclerview, chatSendButton);
    }
    // getResourceName turns the failed id into a readable name, for example
    // de.pelnevik.criticalmaps:id/chat_send_button when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
