/*
 * Connects HomeActivity to its tab indicator view and later drops that reference; each binding
 * object can be unbound only once.
 */
package com.milario.component.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;

/**
 * Finds main_tab in the activity's decor view and fails at bind time if it is missing.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.mainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mainTab'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind() finds target already null and throws, so a binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTab = null;
  }
}
