/*
 * Fills LimitBuyActivity's four view fields by looking up their ids in a source view, and sets
 * them back to null on unbind.
 */
package com.milario.component.ui.home.good.limitbuy;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.banner.MZBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LimitBuyActivity_ViewBinding implements Unbinder {
  private LimitBuyActivity target;

  public LimitBuyActivity_ViewBinding(LimitBuyActivity target) {
    // When no source view is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public LimitBuyActivity_ViewBinding(LimitBuyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.rvLimitBuyList = Utils.findRequiredViewAsType(source, R.id.rv_limit_buy_list, "field 'rvLimitBuyList'", RecyclerView.class);
    target.limitBuyBanner = Utils.findRequiredViewAsType(source, R.id.limit_buy_banner, "field 'limitBuyBanner'", MZBannerView.class);
    target.limitBuyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.limit_buy_refresh_layout, "field 'limitBuyRefreshLayout'", SmartRefreshLayout.class);
    target.llanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llanner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LimitBuyActivity target = this.target;
    // The target is cleared before its fields are reset, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLimitBuyList = null;
    target.limitBuyBanner = null;
    target.limitBuyRefreshLayout = null;
    target.llanner = null;
  }
}
