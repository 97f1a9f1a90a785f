/*
 * Wires GoodsNewListActivity's layout views into its fields and hooks three of them to its
 * onClick, then undoes all of it in unbind. The constructor looks up each view in source, casts it
 * to the field's type, and keeps the clickable ones so their listeners can be removed later.
 * unbind works once per instance.
 */
package com.milario.component.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsNewListActivity_ViewBinding implements Unbinder {
  private GoodsNewListActivity target;

  /**
   * Kept only so unbind can clear their click listeners.
   */
  private View ivBackView;

  private View editSearchGoodsView;

  private View tvGoodsSubscribeView;

  /**
   * Each lookup fails when the id is missing from source, and the description string names the
   * field in that failure. The listeners capture target, so clicks on back, search and subscribe
   * all reach the same onClick, which tells them apart by id. DebouncingOnClickListener drops a
   * click that comes right after another.
   */
  @UiThread
  public GoodsNewListActivity_ViewBinding(final GoodsNewListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_search_goods, "field 'editSearchGoods' and method 'onClick'");
    target.editSearchGoods = Utils.castView(view, R.id.edit_search_goods, "field 'editSearchGoods'", TextView.class);
    editSearchGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.iv_brand_logo, "field 'ivBrandLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_subscribe, "field 'tvGoodsSubscribe' and method 'onClick'");
    target.tvGoodsSubscribe = Utils.castView(view, R.id.tv_goods_subscribe, "field 'tvGoodsSubscribe'", TextView.class);
    tvGoodsSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.dataViewPager = Utils.findRequiredViewAsType(source, R.id.data_view_pager, "field 'dataViewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fragmentGood = Utils.findRequiredViewAsType(source, R.id.fragment_good, "field 'fragmentGood'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsNewListActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.editSearchGoods = null;
    target.ivBrandLogo = null;
    target.tvShopName = null;
    target.tvGoodsSubscribe = null;
    target.magicIndicator = null;
    target.dataViewPager = null;
    target.refreshLayout = null;
    target.fragmentGood = null;

    // Removing the listeners releases the anonymous listener objects, which still reference the
    // activity through the captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    editSearchGoodsView.setOnClickListener(null);
    editSearchGoodsView = null;
    tvGoodsSubscribeView.setOnClickListener(null);
    tvGoodsSubscribeView = null;
  }
}
