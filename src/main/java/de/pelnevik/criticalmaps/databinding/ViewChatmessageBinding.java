/*
 * Binds the two text views of R.layout.view_chatmessage, whose root is a LinearLayout and not a
 * CoordinatorLayout. Each inflate overload inflates that layout and calls bind. bind returns a
 * binding only when both ids are found and otherwise throws a NullPointerException naming the
 * missing one.
 */
package de.pelnevik.criticalmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.pelnevik.criticalmaps.R;

public final class ViewChatmessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatmessageLabelText;

  @NonNull
  public final TextView chatmessageMessageText;

  private ViewChatmessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatmessageLabelText, @NonNull TextView chatmessageMessageText) {
    this.rootView = rootView;
    this.chatmessageLabelText = chatmessageLabelText;
    this.chatmessageMessageText = chatmessageMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatmessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the root passed to bind is the LinearLayout itself. When
    // attachToParent is true, the view is added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.view_chatmessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatmessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chatmessage_label_text;
      TextView chatmessageLabelText = rootView.findViewById(id);
      if (chatmessageLabelText == null) {
        break missingId;
      }

      // Reached only after the label lookup succeeded, so a failure here reports
      // chatmessage_message_text.
      id = R.id.chatmessage_message_text;
      TextView chatmessageMessageText = rootView.findViewById(id);
      if (chatmessageMessageText == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is of another
      // type.
      return new ViewChatmessageBinding((LinearLayout) rootView, chatmessageLabelText,
          chatmessageMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
