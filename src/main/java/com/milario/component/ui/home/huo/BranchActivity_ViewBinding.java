/*
 * Binds BranchActivity's tab indicator and content frame by resource id and clears both fields on
 * unbind. Each lookup throws if its view is missing or has the wrong type, and a second unbind
 * throws because the target is already cleared.
 */
package com.milario.component.ui.home.huo;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;

public class BranchActivity_ViewBinding implements Unbinder {
  private BranchActivity target;

  public BranchActivity_ViewBinding(BranchActivity target) {
    // Uses the window decor view as the lookup root, so both ids must exist in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public BranchActivity_ViewBinding(BranchActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.org_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.org_content, "field 'mContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BranchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mContent = null;
  }
}
