/*
 * Wraps the fragment_about layout: a scrolling column of image buttons and LicensePanelView
 * panels, under a CoordinatorLayout root. Callers either inflate the layout here or pass an
 * existing hierarchy to bind. bind resolves all fifteen children by id in a fixed order, which is
 * alphabetical by id name. The fifteen views and the root then go into an instance whose fields
 * stay fixed. If any id is not found, no instance is made and bind throws naming that id. The
 * order matters when a layout edit removes several ids, because only the first one checked is
 * reported.
 */
package de.pelnevik.criticalmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import de.pelnevik.criticalmaps.R;
import de.pelnevik.criticalmaps.views.LicensePanelView;

/**
 * The public fields mirror the layout's ids in camel case, so renaming an id in the layout changes
 * the field name callers use.
 */
public final class FragmentAboutBinding implements ViewBinding {
  /**
   * The CoordinatorLayout that bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Outer scroll container, looked up first, so its absence is reported before anything else.
   */
  @NonNull
  public final NestedScrollView aboutContainerScrollview;

  @NonNull
  public final LinearLayout aboutContentLayout;

  /**
   * Three ImageButton fields are held here: facebook and github sit next to each other in lookup
   * order, while twitter comes last.
   */
  @NonNull
  public final ImageButton aboutFacebookButton;

  @NonNull
  public final ImageButton aboutGithubButton;

  /**
   * Each license panel is a LicensePanelView, the custom view type imported from the views
   * package. A view with a matching id but another type would fail on assignment with
   * ClassCastException instead of the null check.
   */
  @NonNull
  public final LicensePanelView aboutLicenseAospsupport;

  @NonNull
  public final LicensePanelView aboutLicenseAxt;

  @NonNull
  public final LicensePanelView aboutLicenseButterknife;

  @NonNull
  public final LicensePanelView aboutLicenseDagger2;

  @NonNull
  public final LicensePanelView aboutLicenseOkhttp;

  @NonNull
  public final LicensePanelView aboutLicenseOsmbonuspack;

  @NonNull
  public final LicensePanelView aboutLicenseOsmdroid;

  @NonNull
  public final LicensePanelView aboutLicenseOtto;

  @NonNull
  public final LicensePanelView aboutLicensePicasso;

  @NonNull
  public final LicensePanelView aboutLicenseTypedPreferences;

  @NonNull
  public final ImageButton aboutTwitterButton;

  /**
   * Takes the root and the fifteen children in the same order as the lookups in bind; only bind
   * calls it.
   */
  private FragmentAboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView aboutContainerScrollview,
      @NonNull LinearLayout aboutContentLayout, @NonNull ImageButton aboutFacebookButton,
      @NonNull ImageButton aboutGithubButton, @NonNull LicensePanelView aboutLicenseAospsupport,
      @NonNull LicensePanelView aboutLicenseAxt, @NonNull LicensePanelView aboutLicenseButterknife,
      @NonNull LicensePanelView aboutLicenseDagger2, @NonNull LicensePanelView aboutLicenseOkhttp,
      @NonNull LicensePanelView aboutLicenseOsmbonuspack,
      @NonNull LicensePanelView aboutLicenseOsmdroid, @NonNull LicensePanelView aboutLicenseOtto,
      @NonNull LicensePanelView aboutLicensePicasso,
      @NonNull LicensePanelView aboutLicenseTypedPreferences,
      @NonNull ImageButton aboutTwitterButton) {
    this.rootView = rootView;
    this.aboutContainerScrollview = aboutContainerScrollview;
    this.aboutContentLayout = aboutContentLayout;
    this.aboutFacebookButton = aboutFacebookButton;
    this.aboutGithubButton = aboutGithubButton;
    this.aboutLicenseAospsupport = aboutLicenseAospsupport;
    this.aboutLicenseAxt = aboutLicenseAxt;
    this.aboutLicenseButterknife = aboutLicenseButterknife;
    this.aboutLicenseDagger2 = aboutLicenseDagger2;
    this.aboutLicenseOkhttp = aboutLicenseOkhttp;
    this.aboutLicenseOsmbonuspack = aboutLicenseOsmbonuspack;
    this.aboutLicenseOsmdroid = aboutLicenseOsmdroid;
    this.aboutLicenseOtto = aboutLicenseOtto;
    this.aboutLicensePicasso = aboutLicensePicasso;
    this.aboutLicenseTypedPreferences = aboutLicenseTypedPreferences;
    this.aboutTwitterButton = aboutTwitterButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the layout is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, if requested, is done by the addView below, so
    // root stays the inflated layout rather than becoming the parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    // A caller that passes true must also pass a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so the instance returned wraps the same root that now
    // sits in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      // The id variable is overwritten before each lookup. At a break it holds exactly the id that
      // failed, for example the one for about_license_axt when the earlier five lookups all
      // succeeded.
      id = R.id.about_container_scrollview;
      NestedScrollView aboutContainerScrollview = rootView.findViewById(id);
      if (aboutContainerScrollview == null) {
        break missingId;
      }

      id = R.id.about_content_layout;
      LinearLayout aboutContentLayout = rootView.findViewById(id);
      if (aboutContentLayout == null) {
        break missingId;
      }

      id = R.id.about_facebook_button;
      ImageButton aboutFacebookButton = rootView.findViewById(id);
      if (aboutFacebookButton == null) {
        break missingId;
      }

      id = R.id.about_github_button;
      ImageButton aboutGithubButton = rootView.findViewById(id);
      if (aboutGithubButton == null) {
        break missingId;
      }

      // The ten license panel lookups run from aospsupport to typed_preferences. If two panels are
      // missing, only the first in this sequence appears in the exception message.
      id = R.id.about_license_aospsupport;
      LicensePanelView aboutLicenseAospsupport = rootView.findViewById(id);
      if (aboutLicenseAospsupport == null) {
        break missingId;
      }

      id = R.id.about_license_axt;
      LicensePanelView aboutLicenseAxt = rootView.findViewById(id);
      if (aboutLicenseAxt == null) {
        break missingId;
      }

      id = R.id.about_license_butterknife;
      LicensePanelView aboutLicenseButterknife = rootView.findViewById(id);
      if (aboutLicenseButterknife == null) {
        break missingId;
      }

      id = R.id.about_license_dagger2;
      LicensePanelView aboutLicenseDagger2 = rootView.findViewById(id);
      if (aboutLicenseDagger2 == null) {
        break missingId;
      }

      id = R.id.about_license_okhttp;
      LicensePanelView aboutLicenseOkhttp = rootView.findViewById(id);
      if (aboutLicenseOkhttp == null) {
        break missingId;
      }

      id = R.id.about_license_osmbonuspack;
      LicensePanelView aboutLicenseOsmbonuspack = rootView.findViewById(id);
      if (aboutLicenseOsmbonuspack == null) {
        break missingId;
      }

      id = R.id.about_license_osmdroid;
      LicensePanelView aboutLicenseOsmdroid = rootView.findViewById(id);
      if (aboutLicenseOsmdroid == null) {
        break missingId;
      }

      id = R.id.about_license_otto;
      LicensePanelView aboutLicenseOtto = rootView.findViewById(id);
      if (aboutLicenseOtto == null) {
        break missingId;
      }

      id = R.id.about_license_picasso;
      LicensePanelView aboutLicensePicasso = rootView.findViewById(id);
      if (aboutLicensePicasso == null) {
        break missingId;
      }

      id = R.id.about_license_typed_preferences;
      LicensePanelView aboutLicenseTypedPreferences = rootView.findViewById(id);
      if (aboutLicenseTypedPreferences == null) {
        break missingId;
      }

      id = R.id.about_twitter_button;
      ImageButton aboutTwitterButton = rootView.findViewById(id);
      if (aboutTwitterButton == null) {
        break missingId;
      }

      // Requires the hierarchy root to be a CoordinatorLayout; passing a view of another type into
      // bind fails at this cast.
      return new FragmentAboutBinding((CoordinatorLayout) rootView, aboutContainerScrollview,
          aboutContentLayout, aboutFacebookButton, aboutGithubButton, aboutLicenseAospsupport,
          aboutLicenseAxt, aboutLicenseButterknife, aboutLicenseDagger2, aboutLicenseOkhttp,
          aboutLicenseOsmbonuspack, aboutLicenseOsmdroid, aboutLicenseOtto, aboutLicensePicasso,
          aboutLicenseTypedPreferences, aboutTwitterButton);
    }
    // Only the break path gets here, since the success path returns above. getResourceName
    // produces a package:type/entry string, such as
    // de.pelnevik.criticalmaps:id/about_content_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as a NullPointerException whose message names the id, rather
    // than by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
