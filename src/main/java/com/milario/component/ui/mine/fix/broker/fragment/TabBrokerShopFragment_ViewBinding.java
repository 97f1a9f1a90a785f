/*
 * Wires TabBrokerShopFragment to its inflated layout: the constructor looks up each required view
 * by id, casts it where the field needs a type, and stores it in the fragment's fields. Three
 * views, the filter label, the panel container and the back button, get debounced click listeners
 * that all forward to clickBack. unbind clears the fields and the listeners and may run once; a
 * second call throws IllegalStateException.
 */
package com.milario.component.ui.mine.fix.broker.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;

public class TabBrokerShopFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which then marks the bindings as already cleared.
   */
  private TabBrokerShopFragment target;

  /**
   * These three are kept only so unbind can detach their click listeners.
   */
  private View brokerShopChooseView;
  private View rlBuyTypeView;
  private View ivBrokerBaseBackView;

  public TabBrokerShopFragment_ViewBinding(TabBrokerShopFragment target, View source) {
    this.target = target;

    View view;
    target.brokerStatusBarHeight = Utils.findRequiredView(source, R.id.broker_status_bar_height, "field 'brokerStatusBarHeight'");
    target.brokerStatusBarHeight1 = Utils.findRequiredView(source, R.id.broker_status_bar_height1, "field 'brokerStatusBarHeight1'");
    target.goodIndicator = Utils.findRequiredViewAsType(source, R.id.good_indicator, "field 'goodIndicator'", MagicIndicator.class);
    target.orderViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'orderViewPager'", ViewPager.class);
    target.brokerLlItem = Utils.findRequiredViewAsType(source, R.id.broker_ll_item, "field 'brokerLlItem'", LinearLayout.class);
    // The filter label is both a field and a click target, so it is looked up once and then cast
    // for tvChoose.
    view = Utils.findRequiredView(source, R.id.broker_shop_choose, "field 'tvChoose' and method 'clickBack'");
    target.tvChoose = Utils.castView(view, R.id.broker_shop_choose, "field 'tvChoose'", TextView.class);
    brokerShopChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
    target.rvBuyType = Utils.findRequiredViewAsType(source, R.id.rv_buy_type, "field 'rvBuyType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_buy_type, "field 'rlBuyType' and method 'clickBack'");
    target.rlBuyType = Utils.castView(view, R.id.rl_buy_type, "field 'rlBuyType'", LinearLayout.class);
    rlBuyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
    // The back button gets a listener but no field in the fragment.
    view = Utils.findRequiredView(source, R.id.iv_broker_base_back, "method 'clickBack'");
    ivBrokerBaseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TabBrokerShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brokerStatusBarHeight = null;
    target.brokerStatusBarHeight1 = null;
    target.goodIndicator = null;
    target.orderViewPager = null;
    target.brokerLlItem = null;
    target.tvChoose = null;
    target.rvBuyType = null;
    target.rlBuyType = null;

    // Without this, the listeners would still hold the fragment captured in the constructor and
    // call clickBack after unbinding.
    brokerShopChooseView.setOnClickListener(null);
    brokerShopChooseView = null;
    rlBuyTypeView.setOnClickListener(null);
    rlBuyTypeView = null;
    ivBrokerBaseBackView.setOnClickListener(null);
    ivBrokerBaseBackView = null;
  }
}
