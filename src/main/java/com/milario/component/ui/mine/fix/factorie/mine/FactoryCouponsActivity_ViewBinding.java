/*
 * Connects the indicator, refresh layout and list fields of FactoryCouponsActivity to their views,
 * and sets them back to null on unbind.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactoryCouponsActivity_ViewBinding implements Unbinder {
  private FactoryCouponsActivity target;

  public FactoryCouponsActivity_ViewBinding(FactoryCouponsActivity target) {
    // With no source view given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public FactoryCouponsActivity_ViewBinding(FactoryCouponsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.coupon_magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.coupon_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.coupon_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FactoryCouponsActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the activity cannot reach these views until it is bound again.
    target.mMagicIndicator = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
