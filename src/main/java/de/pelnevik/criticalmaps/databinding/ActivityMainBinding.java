/*
 * Holds typed references to the views of the activity_main layout, so callers reach them without
 * repeated lookups. Both inflate overloads build the layout and then hand its root to bind. bind
 * looks up every required child by id and stops at the first one that is absent; otherwise it
 * passes all of them, plus the root, to the private constructor. The fields never change after
 * construction, and getRoot returns the FrameLayout that bind was given.
 */
package de.pelnevik.criticalmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

import de.pelnevik.criticalmaps.R;

/**
 * Once an instance exists, every public field is non-null, because bind throws instead of
 * constructing with a missing view.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete FrameLayout
   * type rather than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView drawerNavigation;

  @NonNull
  public final NestedScrollView drawerScrollview;

  @NonNull
  public final TextView introductionText;

  @NonNull
  public final LinearLayout introductionView;

  @NonNull
  public final TextView navigationObserverModeText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button understandButton;

  /**
   * Reachable only from bind, which has already checked every argument for null, so the
   * constructor does no checking of its own.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView drawerNavigation,
      @NonNull NestedScrollView drawerScrollview, @NonNull TextView introductionText,
      @NonNull LinearLayout introductionView, @NonNull TextView navigationObserverModeText,
      @NonNull Toolbar toolbar, @NonNull Button understandButton) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.drawerNavigation = drawerNavigation;
    this.drawerScrollview = drawerScrollview;
    this.introductionText = introductionText;
    this.introductionView = introductionView;
    this.navigationObserverModeText = navigationObserverModeText;
    this.toolbar = toolbar;
    this.understandButton = understandButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a container and is never
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching. That way inflate returns the layout's own
    // root rather than the parent, while a non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.content_frame;
      // findViewById searches rootView itself and all of its descendants, so the view may sit at
      // any depth of the drawer hierarchy.
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.drawer_navigation;
      NavigationView drawerNavigation = rootView.findViewById(id);
      if (drawerNavigation == null) {
        break missingId;
      }

      id = R.id.drawer_scrollview;
      NestedScrollView drawerScrollview = rootView.findViewById(id);
      if (drawerScrollview == null) {
        break missingId;
      }

      id = R.id.introduction_text;
      TextView introductionText = rootView.findViewById(id);
      if (introductionText == null) {
        break missingId;
      }

      id = R.id.introduction_view;
      LinearLayout introductionView = rootView.findViewById(id);
      if (introductionView == null) {
        break missingId;
      }

      id = R.id.navigation_observer_mode_text;
      TextView navigationObserverModeText = rootView.findViewById(id);
      if (navigationObserverModeText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.understand_button;
      Button understandButton = rootView.findViewById(id);
      if (understandButton == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other type fails here with
      // ClassCastException, after all nine children were already found.
      return new ActivityMainBinding((FrameLayout) rootView, contentFrame, drawerLayout,
          drawerNavigation, drawerScrollview, introductionText, introductionView,
          navigationObserverModeText, toolbar, understandButton);
    }
    // Reached only by a break. Turns the numeric id into its full resource name, for example
    // de.pelnevik.criticalmaps:id/toolbar when the toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames one of these ids therefore fails as soon as it is bound, not
    // later at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
