/*
 * Connects RegionalFactoryFragment to its layout. The constructor finds each required view by id,
 * assigns it to the matching fragment field, and routes clicks on the choose label, the filter
 * panel and the back icon to clickBack. unbind clears those fields and listeners in one pass.
 */
package com.milario.component.ui.mine.fix.manager.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RegionalFactoryFragment_ViewBinding implements Unbinder {

  /**
   * Held until unbind; null afterwards, which marks the bindings as cleared.
   */
  private RegionalFactoryFragment target;

  /**
   * Clickable views are kept here so unbind can detach their listeners.
   */
  private View viewTvChoose;
  private View viewRlBuyType;
  private View viewBack;

  public RegionalFactoryFragment_ViewBinding(RegionalFactoryFragment target, View source) {
    this.target = target;

    target.brokerStatusBarHeight = Utils.findRequiredView(source, R.id.regional_status_bar_height, "field \'brokerStatusBarHeight\'");
    target.brokerStatusBarHeight1 = Utils.findRequiredView(source, R.id.broker_status_bar_height1, "field \'brokerStatusBarHeight1\'");
    target.brokerLlItem = Utils.findRequiredViewAsType(source, R.id.regional_ll_item, "field \'brokerLlItem\'", LinearLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.good_indicator, "field \'mIndicator\'", MagicIndicator.class);
    View view = Utils.findRequiredView(source, R.id.tv_regional_base_choose, "field \'tvChoose\' and method \'clickBack\'");
    target.tvChoose = Utils.castView(view, R.id.tv_regional_base_choose, "field \'tvChoose\'", TextView.class);
    viewTvChoose = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so one tap cannot
    // call clickBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.clickBack(source);
      }
    });
    target.rvBuyType = Utils.findRequiredViewAsType(source, R.id.rv_buy_type, "field \'rvBuyType\'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_buy_type, "field \'rlBuyType\' and method \'clickBack\'");
    target.rlBuyType = Utils.castView(view, R.id.rl_buy_type, "field \'rlBuyType\'", LinearLayout.class);
    viewRlBuyType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.clickBack(source);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_regional_refresh_layout, "field \'mRefreshLayout\'", SmartRefreshLayout.class);
    target.brokerRvData = Utils.findRequiredViewAsType(source, R.id.fragment_regional_recycler_view, "field \'brokerRvData\'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_regional_base_back_f, "method \'clickBack\'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.clickBack(source);
      }
    });
  }

  @Override
  public void unbind() {
    RegionalFactoryFragment target = this.target;
    // A second unbind is rejected with an exception rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brokerStatusBarHeight = null;
    target.brokerStatusBarHeight1 = null;
    target.brokerLlItem = null;
    target.mIndicator = null;
    target.tvChoose = null;
    target.rvBuyType = null;
    target.rlBuyType = null;
    target.mRefreshLayout = null;
    target.brokerRvData = null;

    // Listeners are removed so the views no longer reference the fragment through target.
    viewTvChoose.setOnClickListener(null);
    viewTvChoose = null;
    viewRlBuyType.setOnClickListener(null);
    viewRlBuyType = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
