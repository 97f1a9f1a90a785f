/*
 * Sets the activity's list and refresh-layout fields from views found by id in the given layout,
 * and clears them again on unbind.
 */
package com.milario.component.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscountSuitActivity_ViewBinding implements Unbinder {
  private DiscountSuitActivity target;

  @UiThread
  public DiscountSuitActivity_ViewBinding(DiscountSuitActivity target, View source) {
    this.target = target;

    target.rlvDiscountSuit = Utils.findRequiredViewAsType(source, R.id.rlv_discount_suit, "field 'rlvDiscountSuit'", RecyclerView.class);
    target.srlDiscountSuit = Utils.findRequiredViewAsType(source, R.id.srl_discount_suit, "field 'srlDiscountSuit'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountSuitActivity target = this.target;
    // target is null after the first unbind, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvDiscountSuit = null;
    target.srlDiscountSuit = null;
  }
}
