/*
 * Connects RegionalGoodsFragment's fields to views in its inflated layout and sends clicks on
 * three of those views to the fragment. The constructor finds each view by resource id inside the
 * given source view and assigns it to the matching target field. For each clickable view, it also
 * keeps the view in a field so unbind can remove the listener later. A binding is meant to be
 * unbound once: unbind nulls the target's view fields and detaches all three click listeners.
 */
package com.milario.component.ui.mine.fix.manager.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.common.widget.dropmenu.view.DropdownButton;
import com.milario.common.widget.dropmenu.view.DropdownColumnView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RegionalGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private RegionalGoodsFragment target;

  /**
   * Held only so unbind can remove the click listener from the cart view.
   */
  private View view7f090c78;

  private View view7f090ef3;

  private View view7f09087b;

  /**
   * Every lookup here is required: Utils.findRequiredView throws IllegalStateException naming the
   * field when the id is absent, so the layout must contain all of these ids.
   */
  public RegionalGoodsFragment_ViewBinding(final RegionalGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.brokerStatusBarHeight = Utils.findRequiredView(source, R.id.regional_status_bar_height, "field 'brokerStatusBarHeight'");
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.good_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.brokerLlItem = Utils.findRequiredViewAsType(source, R.id.regional_ll_item, "field 'brokerLlItem'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_regional_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_regional_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.btn_choose_type_pre, "field 'mTitleView'", TextView.class);
    target.mViewChooseType = Utils.findRequiredView(source, R.id.btn_choose_type_p, "field 'mViewChooseType'");
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.mDropdownButton = Utils.findRequiredViewAsType(source, R.id.btn_choose_type, "field 'mDropdownButton'", DropdownButton.class);
    target.mDropdownColumnView = Utils.findRequiredViewAsType(source, R.id.dcv_down, "field 'mDropdownColumnView'", DropdownColumnView.class);
    target.llBottomCar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_car, "field 'llBottomCar'", LinearLayout.class);
    target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'ivCarImg'", ImageView.class);
    target.tvRedNumber = Utils.findRequiredViewAsType(source, R.id.tv_red_number, "field 'tvRedNumber'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    // The same view is both the rlCar field and an onClick source. It is looked up once, then
    // castView checks its type and fails with the field description if it is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_car, "field 'rlCar' and method 'onClick'");
    target.rlCar = Utils.castView(view, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
    view7f090c78 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The settlement button shares the onClick method with the cart view, and the fragment tells
    // them apart by the view passed in p0.
    view = Utils.findRequiredView(source, R.id.tv_go_to_settlement, "field 'tvGoToSettlement' and method 'onClick'");
    target.tvGoToSettlement = Utils.castView(view, R.id.tv_go_to_settlement, "field 'tvGoToSettlement'", TextView.class);
    view7f090ef3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is bound only for its click, so no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_regional_base_back, "method 'clickBack'");
    view7f09087b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegionalGoodsFragment target = this.target;
    // The first unbind clears target, so any later call throws instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brokerStatusBarHeight = null;
    target.mIndicator = null;
    target.brokerLlItem = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTitleView = null;
    target.mViewChooseType = null;
    target.mask = null;
    target.mDropdownButton = null;
    target.mDropdownColumnView = null;
    target.llBottomCar = null;
    target.ivCarImg = null;
    target.tvRedNumber = null;
    target.tvAllPrice = null;
    target.rlCar = null;
    target.tvGoToSettlement = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep the
    // anonymous listeners, and those listeners keep the fragment.
    view7f090c78.setOnClickListener(null);
    view7f090c78 = null;
    view7f090ef3.setOnClickListener(null);
    view7f090ef3 = null;
    view7f09087b.setOnClickListener(null);
    view7f09087b = null;
  }
}
