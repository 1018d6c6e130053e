/*
 * Binds a LicensePanelView to its child views: the constructor finds four text views and the
 * expand/collapse view by id, stores them on the target, and routes clicks on the last to
 * togglePanel. unbind undoes this once.
 */
package de.pelnevik.criticalmaps.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.pelnevik.criticalmaps.R;

public class LicensePanelView_ViewBinding implements Unbinder {
  private LicensePanelView target;

  /**
   * Kept so unbind can detach the click listener even after the target's field is nulled.
   */
  private View rawExpandCollapseView;

  public LicensePanelView_ViewBinding(LicensePanelView target) {
    // The panel serves as its own root for the id lookups.
    this(target, target);
  }

  public LicensePanelView_ViewBinding(final LicensePanelView target, View source) {
    this.target = target;

    View view;
    target.nameView = Utils.findRequiredViewAsType(source, R.id.about_license_name, "field 'nameView'", TextView.class);
    target.linkView = Utils.findRequiredViewAsType(source, R.id.about_license_link, "field 'linkView'", TextView.class);
    target.copyrightView = Utils.findRequiredViewAsType(source, R.id.about_license_copyright, "field 'copyrightView'", TextView.class);
    target.noticeView = Utils.findRequiredViewAsType(source, R.id.about_license_notice, "field 'noticeView'", TextView.class);
    // Found untyped first so the same view backs both the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.about_license_expandcollapse, "field 'expandCollapseView' and method 'togglePanel'");
    target.expandCollapseView = Utils.castView(view, R.id.about_license_expandcollapse, "field 'expandCollapseView'", TextView.class);
    rawExpandCollapseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.togglePanel();
      }
    });
  }

  @Override
  public void unbind() {
    LicensePanelView target = this.target;
    // A second call fails here, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.linkView = null;
    target.copyrightView = null;
    target.noticeView = null;
    target.expandCollapseView = null;

    rawExpandCollapseView.setOnClickListener(null);
    rawExpandCollapseView = null;
  }
}
