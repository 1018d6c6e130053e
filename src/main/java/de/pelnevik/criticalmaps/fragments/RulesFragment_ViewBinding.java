/*
 * Binds RulesFragment's linearLayout field to the view with id rules_subcontainer on construction,
 * and unbind sets that field back to null so the fragment no longer holds the view. The stored
 * target also acts as a flag: once it is cleared, a second unbind throws IllegalStateException.
 */
package de.pelnevik.criticalmaps.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.pelnevik.criticalmaps.R;

public class RulesFragment_ViewBinding implements Unbinder {
  private RulesFragment target;

  @UiThread
  public RulesFragment_ViewBinding(RulesFragment target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.rules_subcontainer, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RulesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
  }
}
