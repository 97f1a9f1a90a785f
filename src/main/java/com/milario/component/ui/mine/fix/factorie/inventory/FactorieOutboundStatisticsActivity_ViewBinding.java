/*
 * Finds the statistics activity's views by id, assigns them to its fields, and sends clicks on the
 * date selector, the type selector and the dropdown container to the activity's onClick. unbind
 * clears every field and detaches the three click listeners.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieOutboundStatisticsActivity_ViewBinding implements Unbinder {
  private FactorieOutboundStatisticsActivity target;

  /**
   * The clickable views are kept here as well so that unbind can remove their listeners after the
   * activity fields have been cleared.
   */
  private View llSelectDateView;

  private View rlTypeView;

  private View llSelectTypeView;

  @UiThread
  public FactorieOutboundStatisticsActivity_ViewBinding(
      FactorieOutboundStatisticsActivity target) {
    // The search starts from the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactorieOutboundStatisticsActivity_ViewBinding(
      final FactorieOutboundStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_select_date, "field 'vManagerTime' and method 'onClick'");
    target.vManagerTime = view;
    llSelectDateView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    target.ivManagerTime = Utils.findRequiredViewAsType(source, R.id.iv_select_date, "field 'ivManagerTime'", ImageView.class);
    target.ivArrowManager = Utils.findRequiredViewAsType(source, R.id.iv_select_type_screen, "field 'ivArrowManager'", ImageView.class);
    target.tvChooseManager = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvChooseManager'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'mViewChoose' and method 'onClick'");
    target.mViewChoose = view;
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerMerchantType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRecyclerMerchantType'", RecyclerView.class);
    // ll_select_type has no field in the activity, only the click binding, so it is stored only
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_select_type, "method 'onClick'");
    llSelectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FactorieOutboundStatisticsActivity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
    target.vManagerTime = null;
    target.tvSelectDate = null;
    target.ivManagerTime = null;
    target.ivArrowManager = null;
    target.tvChooseManager = null;
    target.mViewChoose = null;
    target.mRecyclerMerchantType = null;

    // Removing the listeners drops their references to the activity held through target.
    llSelectDateView.setOnClickListener(null);
    llSelectDateView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    llSelectTypeView.setOnClickListener(null);
    llSelectTypeView = null;
  }
}
