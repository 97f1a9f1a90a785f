/*
 * Finds DiscountSuitActivity's list and refresh layout by id in a view tree, assigns them to its
 * fields, and clears them again on unbind.
 */
package com.milario.component.ui.home.good;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscountSuitActivity_ViewBinding implements Unbinder {
  private DiscountSuitActivity target;

  public DiscountSuitActivity_ViewBinding(DiscountSuitActivity target) {
    // Searches the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DiscountSuitActivity_ViewBinding(DiscountSuitActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type.
    target.rlvDiscountSuit = Utils.findRequiredViewAsType(source, R.id.rlv_discount_suit, "field 'rlvDiscountSuit'", RecyclerView.class);
    target.srlDiscountSuit = Utils.findRequiredViewAsType(source, R.id.srl_discount_suit, "field 'srlDiscountSuit'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountSuitActivity target = this.target;
    // Because target is cleared on the first unbind, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvDiscountSuit = null;
    target.srlDiscountSuit = null;
  }
}
