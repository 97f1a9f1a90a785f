/*
 * Binds the fragment's views by id, wires its three click targets and releases them all in unbind.
 * The constructor finds each required view in source, casts it to the field's type and writes it
 * straight into the fragment's non-private fields. The cart area and the settlement button both
 * call the fragment's onClick, and the back icon calls clickBack, each through a
 * DebouncingOnClickListener. The click views are kept in fields so unbind can detach their
 * listeners after the fragment's references are cleared.
 */
package com.milario.component.ui.mine.fix.broker.fragment;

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

public class TabBrokerGoodsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null in unbind, which is how a second unbind call is
   * detected.
   */
  private TabBrokerGoodsFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View rlCarClickView;

  private View tvGoToSettlementClickView;

  private View brokerBaseBackClickView;

  public TabBrokerGoodsFragment_ViewBinding(TabBrokerGoodsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field or method in that error.
    view = Utils.findRequiredView(source, R.id.broker_status_bar_height, "field 'brokerStatusBarHeight'");
    target.brokerStatusBarHeight = view;
    view = Utils.findRequiredView(source, R.id.good_indicator, "field 'mIndicator'");
    // castView checks that the found view has the field's type and reports a mismatch using the
    // same description.
    target.mIndicator = Utils.castView(view, R.id.good_indicator, "field 'mIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.broker_ll_item, "field 'brokerLlItem'");
    target.brokerLlItem = Utils.castView(view, R.id.broker_ll_item, "field 'brokerLlItem'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_broker_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = Utils.castView(view, R.id.fragment_broker_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_broker_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = Utils.castView(view, R.id.fragment_broker_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_choose_type_pre, "field 'mTitleView'");
    target.mTitleView = Utils.castView(view, R.id.btn_choose_type_pre, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_choose_type_p, "field 'mViewChooseType'");
    target.mViewChooseType = view;
    view = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.mask = view;
    view = Utils.findRequiredView(source, R.id.btn_choose_type, "field 'mDropdownButton'");
    target.mDropdownButton = Utils.castView(view, R.id.btn_choose_type, "field 'mDropdownButton'", DropdownButton.class);
    view = Utils.findRequiredView(source, R.id.dcv_down, "field 'mDropdownColumnView'");
    target.mDropdownColumnView = Utils.castView(view, R.id.dcv_down, "field 'mDropdownColumnView'", DropdownColumnView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_car, "field 'llBottomCar'");
    target.llBottomCar = Utils.castView(view, R.id.ll_bottom_car, "field 'llBottomCar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_car_img, "field 'ivCarImg'");
    target.ivCarImg = Utils.castView(view, R.id.iv_car_img, "field 'ivCarImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_red_number, "field 'tvRedNumber'");
    target.tvRedNumber = Utils.castView(view, R.id.tv_red_number, "field 'tvRedNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_price, "field 'tvAllPrice'");
    target.tvAllPrice = Utils.castView(view, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    // The cart area is both a field and a click target, so its description names both.
    view = Utils.findRequiredView(source, R.id.rl_car, "field 'rlCar' and method 'onClick'");
    target.rlCar = Utils.castView(view, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
    rlCarClickView = view;
    // The debouncing wrapper drops rapid repeat clicks, so a quick double tap triggers onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_settlement, "field 'tvGoToSettlement' and method 'onClick'");
    target.tvGoToSettlement = Utils.castView(view, R.id.tv_go_to_settlement, "field 'tvGoToSettlement'", TextView.class);
    tvGoToSettlementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has no field in the fragment; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_broker_base_back, "method 'clickBack'");
    brokerBaseBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
  }

  /**
   * Valid only once: a second call finds target null and throws IllegalStateException. It clears
   * target first, then nulls every bound field so the fragment keeps no stale views.
   */
  @Override
  public void unbind() {
    TabBrokerGoodsFragment target = this.target;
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

    // Detaching the listeners stops these views from calling back into the fragment after
    // unbinding.
    rlCarClickView.setOnClickListener(null);
    rlCarClickView = null;
    tvGoToSettlementClickView.setOnClickListener(null);
    tvGoToSettlementClickView = null;
    brokerBaseBackClickView.setOnClickListener(null);
    brokerBaseBackClickView = null;
  }
}
