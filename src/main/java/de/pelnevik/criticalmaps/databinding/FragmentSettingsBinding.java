/*
 * Holds typed references to the views of R.layout.fragment_settings so callers can reach them
 * without their own lookups. Either inflate overload builds a view tree from that layout and hands
 * its root to bind. bind finds each view by its resource id in a fixed order and passes them all
 * to the private constructor in one call. If an id is absent from the tree, bind stops at the
 * first one missing and throws a NullPointerException naming it, so a binding object exists only
 * when every view was found. The root must be a CoordinatorLayout because bind casts it, and no
 * field is reassigned after construction.
 */
package de.pelnevik.criticalmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import de.pelnevik.criticalmaps.R;
import de.pelnevik.criticalmaps.views.StorageSpaceGraph;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out through getRoot. Its type comes from the
   * cast in bind, so the layout root must really be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the first id that bind looks up, so a missing icon is reported before any other
   * missing view.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconChooseGpx;

  @NonNull
  public final TextView settingsCacheFreeSpaceText;

  /**
   * Typed as the app's own StorageSpaceGraph view. findViewById returns whatever class the view
   * with this id has, so a different class in the layout makes bind fail with a ClassCastException
   * at the assignment, not with the missing-view error.
   */
  @NonNull
  public final StorageSpaceGraph settingsCacheStoragespacegraph;

  /**
   * Bound from the id settings_cache_used_cache__space_text, which has two underscores before
   * space. Renaming that id in the layout means renaming the lookup in bind as well.
   */
  @NonNull
  public final TextView settingsCacheUsedCacheSpaceText;

  @NonNull
  public final TextView settingsCacheUsedSpaceText;

  @NonNull
  public final LinearLayout settingsChooseGpxContainer;

  @NonNull
  public final TextView settingsChooseGpxSummaryText;

  @NonNull
  public final LinearLayout settingsChooseStorageContainer;

  @NonNull
  public final TextView settingsChooseStorageSummaryText;

  @NonNull
  public final Button settingsClearCacheButton;

  @NonNull
  public final ImageView settingsClearCacheIcon;

  @NonNull
  public final TextView settingsClearCacheSummaryText;

  @NonNull
  public final TextView settingsClearCacheTitle;

  @NonNull
  public final MaterialCheckBox settingsKeepScreenOnCheckbox;

  @NonNull
  public final ImageView settingsKeepScreenOnIcon;

  @NonNull
  public final TextView settingsKeepScreenOnSummary;

  @NonNull
  public final TextView settingsKeepScreenOnTitle;

  @NonNull
  public final MaterialCheckBox settingsMapRotationCheckbox;

  @NonNull
  public final ImageView settingsMapRotationIcon;

  @NonNull
  public final TextView settingsMapRotationSummary;

  @NonNull
  public final TextView settingsMapRotationTitle;

  /**
   * Found by R.id.settings_scrollview anywhere below the root, because findViewById searches the
   * whole subtree, not only direct children.
   */
  @NonNull
  public final NestedScrollView settingsScrollview;

  @NonNull
  public final MaterialCheckBox settingsShowGpxCheckbox;

  @NonNull
  public final LinearLayout settingsShowGpxContainer;

  @NonNull
  public final ImageView settingsShowGpxIcon;

  @NonNull
  public final TextView settingsShowGpxSummary;

  @NonNull
  public final TextView settingsShowGpxTitle;

  @NonNull
  public final MaterialCheckBox settingsShowOnLockscreenCheckbox;

  @NonNull
  public final ImageView settingsShowOnLockscreenIcon;

  @NonNull
  public final TextView settingsShowOnLockscreenSummary;

  @NonNull
  public final TextView settingsShowOnLockscreenTitle;

  /**
   * title3 and the widgetFrame fields keep their layout ids' numbering as is. Frames 2 through 6
   * and frame 8 are bound, and no field or lookup exists for a widget_frame7.
   */
  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView titleChooseGpx;

  @NonNull
  public final LinearLayout widgetChooseGpx;

  @NonNull
  public final LinearLayout widgetFrame2;

  @NonNull
  public final LinearLayout widgetFrame3;

  @NonNull
  public final LinearLayout widgetFrame4;

  @NonNull
  public final LinearLayout widgetFrame5;

  @NonNull
  public final LinearLayout widgetFrame6;

  @NonNull
  public final LinearLayout widgetFrame8;

  /**
   * Private, so bind is the only way to build an instance. The arguments arrive in the order the
   * fields are declared, and they are stored without checks because bind has already turned away
   * nulls.
   */
  private FragmentSettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView iconChooseGpx, @NonNull TextView settingsCacheFreeSpaceText,
      @NonNull StorageSpaceGraph settingsCacheStoragespacegraph,
      @NonNull TextView settingsCacheUsedCacheSpaceText,
      @NonNull TextView settingsCacheUsedSpaceText, @NonNull LinearLayout settingsChooseGpxContainer,
      @NonNull TextView settingsChooseGpxSummaryText,
      @NonNull LinearLayout settingsChooseStorageContainer,
      @NonNull TextView settingsChooseStorageSummaryText,
      @NonNull Button settingsClearCacheButton, @NonNull ImageView settingsClearCacheIcon,
      @NonNull TextView settingsClearCacheSummaryText,
      @NonNull TextView settingsClearCacheTitle,
      @NonNull MaterialCheckBox settingsKeepScreenOnCheckbox,
      @NonNull ImageView settingsKeepScreenOnIcon,
      @NonNull TextView settingsKeepScreenOnSummary,
      @NonNull TextView settingsKeepScreenOnTitle,
      @NonNull MaterialCheckBox settingsMapRotationCheckbox,
      @NonNull ImageView settingsMapRotationIcon,
      @NonNull TextView settingsMapRotationSummary,
      @NonNull TextView settingsMapRotationTitle,
      @NonNull NestedScrollView settingsScrollview,
      @NonNull MaterialCheckBox settingsShowGpxCheckbox,
      @NonNull LinearLayout settingsShowGpxContainer, @NonNull ImageView settingsShowGpxIcon,
      @NonNull TextView settingsShowGpxSummary, @NonNull TextView settingsShowGpxTitle,
      @NonNull MaterialCheckBox settingsShowOnLockscreenCheckbox,
      @NonNull ImageView settingsShowOnLockscreenIcon,
      @NonNull TextView settingsShowOnLockscreenSummary,
      @NonNull TextView settingsShowOnLockscreenTitle, @NonNull TextView title3,
      @NonNull TextView titleChooseGpx, @NonNull LinearLayout widgetChooseGpx,
      @NonNull LinearLayout widgetFrame2, @NonNull LinearLayout widgetFrame3,
      @NonNull LinearLayout widgetFrame4, @NonNull LinearLayout widgetFrame5,
      @NonNull LinearLayout widgetFrame6, @NonNull LinearLayout widgetFrame8) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconChooseGpx = iconChooseGpx;
    this.settingsCacheFreeSpaceText = settingsCacheFreeSpaceText;
    this.settingsCacheStoragespacegraph = settingsCacheStoragespacegraph;
    this.settingsCacheUsedCacheSpaceText = settingsCacheUsedCacheSpaceText;
    this.settingsCacheUsedSpaceText = settingsCacheUsedSpaceText;
    this.settingsChooseGpxContainer = settingsChooseGpxContainer;
    this.settingsChooseGpxSummaryText = settingsChooseGpxSummaryText;
    this.settingsChooseStorageContainer = settingsChooseStorageContainer;
    this.settingsChooseStorageSummaryText = settingsChooseStorageSummaryText;
    this.settingsClearCacheButton = settingsClearCacheButton;
    this.settingsClearCacheIcon = settingsClearCacheIcon;
    this.settingsClearCacheSummaryText = settingsClearCacheSummaryText;
    this.settingsClearCacheTitle = settingsClearCacheTitle;
    this.settingsKeepScreenOnCheckbox = settingsKeepScreenOnCheckbox;
    this.settingsKeepScreenOnIcon = settingsKeepScreenOnIcon;
    this.settingsKeepScreenOnSummary = settingsKeepScreenOnSummary;
    this.settingsKeepScreenOnTitle = settingsKeepScreenOnTitle;
    this.settingsMapRotationCheckbox = settingsMapRotationCheckbox;
    this.settingsMapRotationIcon = settingsMapRotationIcon;
    this.settingsMapRotationSummary = settingsMapRotationSummary;
    this.settingsMapRotationTitle = settingsMapRotationTitle;
    this.settingsScrollview = settingsScrollview;
    this.settingsShowGpxCheckbox = settingsShowGpxCheckbox;
    this.settingsShowGpxContainer = settingsShowGpxContainer;
    this.settingsShowGpxIcon = settingsShowGpxIcon;
    this.settingsShowGpxSummary = settingsShowGpxSummary;
    this.settingsShowGpxTitle = settingsShowGpxTitle;
    this.settingsShowOnLockscreenCheckbox = settingsShowOnLockscreenCheckbox;
    this.settingsShowOnLockscreenIcon = settingsShowOnLockscreenIcon;
    this.settingsShowOnLockscreenSummary = settingsShowOnLockscreenSummary;
    this.settingsShowOnLockscreenTitle = settingsShowOnLockscreenTitle;
    this.title3 = title3;
    this.titleChooseGpx = titleChooseGpx;
    this.widgetChooseGpx = widgetChooseGpx;
    this.widgetFrame2 = widgetFrame2;
    this.widgetFrame3 = widgetFrame3;
    this.widgetFrame4 = widgetFrame4;
    this.widgetFrame5 = widgetFrame5;
    this.widgetFrame6 = widgetFrame6;
    this.widgetFrame8 = widgetFrame8;
  }

  /**
   * Returns the same view object that was passed to bind, typed as CoordinatorLayout by the
   * earlier cast. When the binding came from inflate, this is the freshly inflated root.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the layout root gets no parent
   * LayoutParams and the result is left unattached.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is then
   * called on it.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, so a given parent only supplies
    // LayoutParams for the root. Attaching is done by hand below so that the view returned here is
    // the layout's own root and not the parent, which matters because bind casts it to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a CoordinatorLayout containing every id looked up below,
   * whether the tree came from inflate or from a layout already on screen.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. Only the
    // return inside the block leaves the method normally.
    missingId: {
      // id is updated before each findViewById, so after a break it still holds the id of the
      // lookup that failed. The order of these steps therefore decides which view is reported when
      // several are absent.
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      // A null here means the id is nowhere in the root or its descendants, and the method does
      // not go on to check later ids.
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_choose_gpx;
      ImageView iconChooseGpx = rootView.findViewById(id);
      if (iconChooseGpx == null) {
        break missingId;
      }

      id = R.id.settings_cache_free_space_text;
      TextView settingsCacheFreeSpaceText = rootView.findViewById(id);
      if (settingsCacheFreeSpaceText == null) {
        break missingId;
      }

      id = R.id.settings_cache_storagespacegraph;
      StorageSpaceGraph settingsCacheStoragespacegraph = rootView.findViewById(id);
      if (settingsCacheStoragespacegraph == null) {
        break missingId;
      }

      id = R.id.settings_cache_used_cache__space_text;
      TextView settingsCacheUsedCacheSpaceText = rootView.findViewById(id);
      if (settingsCacheUsedCacheSpaceText == null) {
        break missingId;
      }

      id = R.id.settings_cache_used_space_text;
      TextView settingsCacheUsedSpaceText = rootView.findViewById(id);
      if (settingsCacheUsedSpaceText == null) {
        break missingId;
      }

      id = R.id.settings_choose_gpx_container;
      LinearLayout settingsChooseGpxContainer = rootView.findViewById(id);
      if (settingsChooseGpxContainer == null) {
        break missingId;
      }

      id = R.id.settings_choose_gpx_summary_text;
      TextView settingsChooseGpxSummaryText = rootView.findViewById(id);
      if (settingsChooseGpxSummaryText == null) {
        break missingId;
      }

      id = R.id.settings_choose_storage_container;
      LinearLayout settingsChooseStorageContainer = rootView.findViewById(id);
      if (settingsChooseStorageContainer == null) {
        break missingId;
      }

      id = R.id.settings_choose_storage_summary_text;
      TextView settingsChooseStorageSummaryText = rootView.findViewById(id);
      if (settingsChooseStorageSummaryText == null) {
        break missingId;
      }

      // Example: if the layout lacked settings_clear_cache_button, the ten lookups above would
      // succeed and id would be set to R.id.settings_clear_cache_button. This lookup would then
      // return null, the break would skip the return, and the exception message would end with
      // that id's full name in the form package:id/settings_clear_cache_button.
      id = R.id.settings_clear_cache_button;
      Button settingsClearCacheButton = rootView.findViewById(id);
      if (settingsClearCacheButton == null) {
        break missingId;
      }

      id = R.id.settings_clear_cache_icon;
      ImageView settingsClearCacheIcon = rootView.findViewById(id);
      if (settingsClearCacheIcon == null) {
        break missingId;
      }

      id = R.id.settings_clear_cache_summary_text;
      TextView settingsClearCacheSummaryText = rootView.findViewById(id);
      if (settingsClearCacheSummaryText == null) {
        break missingId;
      }

      id = R.id.settings_clear_cache_title;
      TextView settingsClearCacheTitle = rootView.findViewById(id);
      if (settingsClearCacheTitle == null) {
        break missingId;
      }

      id = R.id.settings_keep_screen_on_checkbox;
      MaterialCheckBox settingsKeepScreenOnCheckbox = rootView.findViewById(id);
      if (settingsKeepScreenOnCheckbox == null) {
        break missingId;
      }

      id = R.id.settings_keep_screen_on_icon;
      ImageView settingsKeepScreenOnIcon = rootView.findViewById(id);
      if (settingsKeepScreenOnIcon == null) {
        break missingId;
      }

      id = R.id.settings_keep_screen_on_summary;
      TextView settingsKeepScreenOnSummary = rootView.findViewById(id);
      if (settingsKeepScreenOnSummary == null) {
        break missingId;
      }

      id = R.id.settings_keep_screen_on_title;
      TextView settingsKeepScreenOnTitle = rootView.findViewById(id);
      if (settingsKeepScreenOnTitle == null) {
        break missingId;
      }

      id = R.id.settings_map_rotation_checkbox;
      MaterialCheckBox settingsMapRotationCheckbox = rootView.findViewById(id);
      if (settingsMapRotationCheckbox == null) {
        break missingId;
      }

      id = R.id.settings_map_rotation_icon;
      ImageView settingsMapRotationIcon = rootView.findViewById(id);
      if (settingsMapRotationIcon == null) {
        break missingId;
      }

      id = R.id.settings_map_rotation_summary;
      TextView settingsMapRotationSummary = rootView.findViewById(id);
      if (settingsMapRotationSummary == null) {
        break missingId;
      }

      id = R.id.settings_map_rotation_title;
      TextView settingsMapRotationTitle = rootView.findViewById(id);
      if (settingsMapRotationTitle == null) {
        break missingId;
      }

      id = R.id.settings_scrollview;
      NestedScrollView settingsScrollview = rootView.findViewById(id);
      if (settingsScrollview == null) {
        break missingId;
      }

      id = R.id.settings_show_gpx_checkbox;
      MaterialCheckBox settingsShowGpxCheckbox = rootView.findViewById(id);
      if (settingsShowGpxCheckbox == null) {
        break missingId;
      }

      id = R.id.settings_show_gpx_container;
      LinearLayout settingsShowGpxContainer = rootView.findViewById(id);
      if (settingsShowGpxContainer == null) {
        break missingId;
      }

      id = R.id.settings_show_gpx_icon;
      ImageView settingsShowGpxIcon = rootView.findViewById(id);
      if (settingsShowGpxIcon == null) {
        break missingId;
      }

      id = R.id.settings_show_gpx_summary;
      TextView settingsShowGpxSummary = rootView.findViewById(id);
      if (settingsShowGpxSummary == null) {
        break missingId;
      }

      id = R.id.settings_show_gpx_title;
      TextView settingsShowGpxTitle = rootView.findViewById(id);
      if (settingsShowGpxTitle == null) {
        break missingId;
      }

      id = R.id.settings_show_on_lockscreen_checkbox;
      MaterialCheckBox settingsShowOnLockscreenCheckbox = rootView.findViewById(id);
      if (settingsShowOnLockscreenCheckbox == null) {
        break missingId;
      }

      id = R.id.settings_show_on_lockscreen_icon;
      ImageView settingsShowOnLockscreenIcon = rootView.findViewById(id);
      if (settingsShowOnLockscreenIcon == null) {
        break missingId;
      }

      id = R.id.settings_show_on_lockscreen_summary;
      TextView settingsShowOnLockscreenSummary = rootView.findViewById(id);
      if (settingsShowOnLockscreenSummary == null) {
        break missingId;
      }

      id = R.id.settings_show_on_lockscreen_title;
      TextView settingsShowOnLockscreenTitle = rootView.findViewById(id);
      if (settingsShowOnLockscreenTitle == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = rootView.findViewById(id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title_choose_gpx;
      TextView titleChooseGpx = rootView.findViewById(id);
      if (titleChooseGpx == null) {
        break missingId;
      }

      id = R.id.widget_choose_gpx;
      LinearLayout widgetChooseGpx = rootView.findViewById(id);
      if (widgetChooseGpx == null) {
        break missingId;
      }

      id = R.id.widget_frame2;
      LinearLayout widgetFrame2 = rootView.findViewById(id);
      if (widgetFrame2 == null) {
        break missingId;
      }

      id = R.id.widget_frame3;
      LinearLayout widgetFrame3 = rootView.findViewById(id);
      if (widgetFrame3 == null) {
        break missingId;
      }

      id = R.id.widget_frame4;
      LinearLayout widgetFrame4 = rootView.findViewById(id);
      if (widgetFrame4 == null) {
        break missingId;
      }

      id = R.id.widget_frame5;
      LinearLayout widgetFrame5 = rootView.findViewById(id);
      if (widgetFrame5 == null) {
        break missingId;
      }

      id = R.id.widget_frame6;
      LinearLayout widgetFrame6 = rootView.findViewById(id);
      if (widgetFrame6 == null) {
        break missingId;
      }

      id = R.id.widget_frame8;
      LinearLayout widgetFrame8 = rootView.findViewById(id);
      if (widgetFrame8 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The cast throws
      // ClassCastException if the root is not a CoordinatorLayout, and that happens only after all
      // the child lookups have passed.
      return new FragmentSettingsBinding((CoordinatorLayout) rootView, icon, iconChooseGpx,
          settingsCacheFreeSpaceText, settingsCacheStoragespacegraph,
          settingsCacheUsedCacheSpaceText, settingsCacheUsedSpaceText, settingsChooseGpxContainer,
          settingsChooseGpxSummaryText, settingsChooseStorageContainer,
          settingsChooseStorageSummaryText, settingsClearCacheButton, settingsClearCacheIcon,
          settingsClearCacheSummaryText, settingsClearCacheTitle, settingsKeepScreenOnCheckbox,
          settingsKeepScreenOnIcon, settingsKeepScreenOnSummary, settingsKeepScreenOnTitle,
          settingsMapRotationCheckbox, settingsMapRotationIcon, settingsMapRotationSummary,
          settingsMapRotationTitle, settingsScrollview, settingsShowGpxCheckbox,
          settingsShowGpxContainer, settingsShowGpxIcon, settingsShowGpxSummary,
          settingsShowGpxTitle, settingsShowOnLockscreenCheckbox, settingsShowOnLockscreenIcon,
          settingsShowOnLockscreenSummary, settingsShowOnLockscreenTitle, title3, titleChooseGpx,
          widgetChooseGpx, widgetFrame2, widgetFrame3, widgetFrame4, widgetFrame5, widgetFrame6,
          widgetFrame8);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
