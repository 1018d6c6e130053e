/*
 * Holds the five child views of a tweet item layout whose root must be a ConstraintLayout. Both
 * inflate forms inflate without attaching, optionally add the root to parent afterwards, and hand
 * the new root to bind. bind checks each id in order, throws on the first missing view, and casts
 * the root last. getRoot returns that same ConstraintLayout.
 */
package de.pelnevik.criticalmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.pelnevik.criticalmaps.R;

public final class ViewTweetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tweetContentText;

  @NonNull
  public final TextView tweetCreationDateTimeText;

  @NonNull
  public final ImageView tweetUserAvatarImage;

  @NonNull
  public final TextView tweetUserHandleText;

  @NonNull
  public final TextView tweetUserNameText;

  private ViewTweetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tweetContentText,
      @NonNull TextView tweetCreationDateTimeText, @NonNull ImageView tweetUserAvatarImage,
      @NonNull TextView tweetUserHandleText, @NonNull TextView tweetUserNameText) {
    this.rootView = rootView;
    this.tweetContentText = tweetContentText;
    this.tweetCreationDateTimeText = tweetCreationDateTimeText;
    this.tweetUserAvatarImage = tweetUserAvatarImage;
    this.tweetUserHandleText = tweetUserHandleText;
    this.tweetUserNameText = tweetUserNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTweetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no group to build layout params from, so the root's own
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTweetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToParent false so the layout params fit parent's type while the
    // view stays detached. Attaching is done separately below.
    View root = inflater.inflate(R.layout.view_tweet, parent, false);
    // Attaching needs a real parent. The one-argument inflate passes null only together with
    // false, so addView is never reached on null from there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTweetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tweet_content_text;
      TextView tweetContentText = rootView.findViewById(id);
      if (tweetContentText == null) {
        break missingId;
      }

      id = R.id.tweet_creation_date_time_text;
      TextView tweetCreationDateTimeText = rootView.findViewById(id);
      if (tweetCreationDateTimeText == null) {
        break missingId;
      }

      id = R.id.tweet_user_avatar_image;
      ImageView tweetUserAvatarImage = rootView.findViewById(id);
      if (tweetUserAvatarImage == null) {
        break missingId;
      }

      id = R.id.tweet_user_handle_text;
      TextView tweetUserHandleText = rootView.findViewById(id);
      if (tweetUserHandleText == null) {
        break missingId;
      }

      id = R.id.tweet_user_name_text;
      TextView tweetUserNameText = rootView.findViewById(id);
      if (tweetUserNameText == null) {
        break missingId;
      }

      // The cast runs only after all five ids are found, so a root of any other type fails with
      // ClassCastException instead of the missing-view error.
      return new ViewTweetBinding((ConstraintLayout) rootView, tweetContentText,
          tweetCreationDateTimeText, tweetUserAvatarImage, tweetUserHandleText, tweetUserNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; views after it in the order above are never looked
    // up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
