/*
 * Binds the fragment_map layout, which puts a map container, an overlay container, a notice text
 * and three floating action buttons under a FrameLayout root. Callers inflate the layout here or
 * hand an already inflated root to bind. bind looks the six children up in a fixed order and stops
 * at the first one that is missing. It then either builds the instance from the root and all six
 * views, or throws with that id's name. The fields never change afterwards.
 */
package de.pelnevik.criticalmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.pelnevik.criticalmaps.R;

/**
 * None of the public fields can be null, because the only route to an instance is a bind in which
 * all six lookups succeeded.
 */
public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Container and overlay are separate fields: mapContainerLayout is a FrameLayout, while
   * mapOverlayContainerLayout is a RelativeLayout.
   */
  @NonNull
  public final FrameLayout mapContainerLayout;

  /**
   * Three FloatingActionButton fields exist here; the lookup order is no-data-connectivity, then
   * set-center, then set-north.
   */
  @NonNull
  public final FloatingActionButton mapNoDataConnectivityFab;

  @NonNull
  public final TextView mapOsmNoticeText;

  @NonNull
  public final RelativeLayout mapOverlayContainerLayout;

  @NonNull
  public final FloatingActionButton mapSetCenterFab;

  @NonNull
  public final FloatingActionButton mapSetNorthFab;

  /**
   * Arguments follow the lookup order in bind, which is its only caller.
   */
  private FragmentMapBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mapContainerLayout,
      @NonNull FloatingActionButton mapNoDataConnectivityFab, @NonNull TextView mapOsmNoticeText,
      @NonNull RelativeLayout mapOverlayContainerLayout,
      @NonNull FloatingActionButton mapSetCenterFab,
      @NonNull FloatingActionButton mapSetNorthFab) {
    this.rootView = rootView;
    this.mapContainerLayout = mapContainerLayout;
    this.mapNoDataConnectivityFab = mapNoDataConnectivityFab;
    this.mapOsmNoticeText = mapOsmNoticeText;
    this.mapOverlayContainerLayout = mapOverlayContainerLayout;
    this.mapSetCenterFab = mapSetCenterFab;
    this.mapSetNorthFab = mapSetNorthFab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attaching and no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout params for parent's type
    // without adding the view, which happens only in the branch below.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns a binding for the freshly inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Each step overwrites id first, so a break leaves id equal to the failed lookup. If the
      // first three lookups succeed and map_overlay_container_layout is absent, id holds that
      // overlay id.
      id = R.id.map_container_layout;
      FrameLayout mapContainerLayout = rootView.findViewById(id);
      if (mapContainerLayout == null) {
        break missingId;
      }

      id = R.id.map_no_data_connectivity_fab;
      FloatingActionButton mapNoDataConnectivityFab = rootView.findViewById(id);
      if (mapNoDataConnectivityFab == null) {
        break missingId;
      }

      id = R.id.map_osm_notice_text;
      TextView mapOsmNoticeText = rootView.findViewById(id);
      if (mapOsmNoticeText == null) {
        break missingId;
      }

      id = R.id.map_overlay_container_layout;
      RelativeLayout mapOverlayContainerLayout = rootView.findViewById(id);
      if (mapOverlayContainerLayout == null) {
        break missingId;
      }

      // Set-center is checked before set-north, so a layout missing both reports
      // map_set_center_fab.
      id = R.id.map_set_center_fab;
      FloatingActionButton mapSetCenterFab = rootView.findViewById(id);
      if (mapSetCenterFab == null) {
        break missingId;
      }

      id = R.id.map_set_north_fab;
      FloatingActionButton mapSetNorthFab = rootView.findViewById(id);
      if (mapSetNorthFab == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a bound view of another type passes every child lookup and
      // then fails at this cast.
      return new FragmentMapBinding((FrameLayout) rootView, mapContainerLayout,
          mapNoDataConnectivityFab, mapOsmNoticeText, mapOverlayContainerLayout, mapSetCenterFab,
          mapSetNorthFab);
    }
    // Only reachable through a break. The name has the form package:type/entry, for example
    // de.pelnevik.criticalmaps:id/map_set_north_fab.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, so callers never see a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
