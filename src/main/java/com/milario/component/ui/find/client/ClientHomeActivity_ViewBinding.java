/*
 * Binds ClientHomeActivity's frame container and tab indicator fields to views found by id, under
 * the window's decor view or a given root, and nulls both fields on unbind. A missing view or one
 * of the wrong type fails with an exception naming the field, and a second unbind throws
 * IllegalStateException.
 */
package com.milario.component.ui.find.client;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;

public class ClientHomeActivity_ViewBinding implements Unbinder {
  private ClientHomeActivity target;

  public ClientHomeActivity_ViewBinding(ClientHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientHomeActivity_ViewBinding(ClientHomeActivity target, View source) {
    this.target = target;
    target.frameMain = Utils.findRequiredViewAsType(source, R.id.frame_main, "field 'frameMain'", FrameLayout.class);
    target.mainTab = Utils.findRequiredViewAsType(source, R.id.client_main_tab, "field 'mainTab'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    ClientHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameMain = null;
    target.mainTab = null;
  }
}
