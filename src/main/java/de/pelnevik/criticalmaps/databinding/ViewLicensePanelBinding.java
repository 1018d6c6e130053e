/*
 * Keeps direct references to the five text views of the license panel, each found once by id so
 * callers read fields instead of searching the view tree again. inflate adds the layout into a
 * parent the caller supplies and then binds against that parent. bind checks the ids in a fixed
 * order and stops at the first one it cannot find. The constructor is private, so every instance
 * passes through bind, and all five fields are non-null once construction succeeds.
 */
package de.pelnevik.criticalmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.pelnevik.criticalmaps.R;

public final class ViewLicensePanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView licensepanelCopyrightText;

  @NonNull
  public final TextView licensepanelExpandcollapseText;

  @NonNull
  public final TextView licensepanelLinkText;

  @NonNull
  public final TextView licensepanelNameText;

  @NonNull
  public final TextView licensepanelNoticeText;

  private ViewLicensePanelBinding(@NonNull View rootView,
      @NonNull TextView licensepanelCopyrightText,
      @NonNull TextView licensepanelExpandcollapseText, @NonNull TextView licensepanelLinkText,
      @NonNull TextView licensepanelNameText, @NonNull TextView licensepanelNoticeText) {
    this.rootView = rootView;
    this.licensepanelCopyrightText = licensepanelCopyrightText;
    this.licensepanelExpandcollapseText = licensepanelExpandcollapseText;
    this.licensepanelLinkText = licensepanelLinkText;
    this.licensepanelNameText = licensepanelNameText;
    this.licensepanelNoticeText = licensepanelNoticeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLicensePanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, and this method always adds the layout
    // into parent, so a null parent is rejected here before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument form attaches the inflated views to parent. Its
    // return value is dropped because bind works on parent itself, which then becomes getRoot().
    inflater.inflate(R.layout.view_license_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLicensePanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.licensepanel_copyright_text;
      TextView licensepanelCopyrightText = rootView.findViewById(id);
      if (licensepanelCopyrightText == null) {
        break missingId;
      }

      id = R.id.licensepanel_expandcollapse_text;
      TextView licensepanelExpandcollapseText = rootView.findViewById(id);
      if (licensepanelExpandcollapseText == null) {
        break missingId;
      }

      id = R.id.licensepanel_link_text;
      TextView licensepanelLinkText = rootView.findViewById(id);
      if (licensepanelLinkText == null) {
        break missingId;
      }

      id = R.id.licensepanel_name_text;
      TextView licensepanelNameText = rootView.findViewById(id);
      if (licensepanelNameText == null) {
        break missingId;
      }

      id = R.id.licensepanel_notice_text;
      TextView licensepanelNoticeText = rootView.findViewById(id);
      if (licensepanelNoticeText == null) {
        break missingId;
      }

      return new ViewLicensePanelBinding(rootView, licensepanelCopyrightText,
          licensepanelExpandcollapseText, licensepanelLinkText, licensepanelNameText,
          licensepanelNoticeText);
    }
    // Turns the numeric id recorded just before the failed lookup into its resource name, so the
    // message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
