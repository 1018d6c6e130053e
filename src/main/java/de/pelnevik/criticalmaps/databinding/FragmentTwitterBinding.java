/*
 * Gives typed access to the five views of R.layout.fragment_twitter. inflate builds the tree from
 * that layout, and bind looks each view up by id in a fixed order before handing all of them to
 * the private constructor. A binding exists only if every lookup found a view. Otherwise bind
 * throws a NullPointerException naming the first id it could not find.
 */
package de.pelnevik.criticalmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.pelnevik.criticalmaps.R;

public final class FragmentTwitterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The SwipeRefreshLayout, RecyclerView and FloatingActionButton fields use AndroidX and Material
   * classes. The layout must use those classes or subclasses of them, or bind fails with a
   * ClassCastException at the lookup.
   */
  @NonNull
  public final SwipeRefreshLayout twitterContainerLayout;

  @NonNull
  public final Button twitterErrorButton;

  @NonNull
  public final LinearLayout twitterErrorLayout;

  @NonNull
  public final FloatingActionButton twitterNewTweetButton;

  @NonNull
  public final RecyclerView twitterTweetsRecyclerview;

  private FragmentTwitterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwipeRefreshLayout twitterContainerLayout, @NonNull Button twitterErrorButton,
      @NonNull LinearLayout twitterErrorLayout,
      @NonNull FloatingActionButton twitterNewTweetButton,
      @NonNull RecyclerView twitterTweetsRecyclerview) {
    this.rootView = rootView;
    this.twitterContainerLayout = twitterContainerLayout;
    this.twitterErrorButton = twitterErrorButton;
    this.twitterErrorLayout = twitterErrorLayout;
    this.twitterNewTweetButton = twitterNewTweetButton;
    this.twitterTweetsRecyclerview = twitterTweetsRecyclerview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwitterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned root is the layout's own CoordinatorLayout, which
    // bind casts, even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_twitter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwitterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If twitter_container_layout and twitter_error_button are both absent, only the container
      // is reported, because id is set before each lookup and the first null stops the search.
      id = R.id.twitter_container_layout;
      SwipeRefreshLayout twitterContainerLayout = rootView.findViewById(id);
      if (twitterContainerLayout == null) {
        break missingId;
      }

      id = R.id.twitter_error_button;
      Button twitterErrorButton = rootView.findViewById(id);
      if (twitterErrorButton == null) {
        break missingId;
      }

      id = R.id.twitter_error_layout;
      LinearLayout twitterErrorLayout = rootView.findViewById(id);
      if (twitterErrorLayout == null) {
        break missingId;
      }

      id = R.id.twitter_new_tweet_button;
      FloatingActionButton twitterNewTweetButton = rootView.findViewById(id);
      if (twitterNewTweetButton == null) {
        break missingId;
      }

      id = R.id.twitter_tweets_recyclerview;
      RecyclerView twitterTweetsRecyclerview = rootView.findViewById(id);
      if (twitterTweetsRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout.
      return new FragmentTwitterBinding((CoordinatorLayout) rootView, twitterContainerLayout,
          twitterErrorButton, twitterErrorLayout, twitterNewTweetButton, twitterTweetsRecyclerview);
    }
    // getResourceName maps the failing id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
