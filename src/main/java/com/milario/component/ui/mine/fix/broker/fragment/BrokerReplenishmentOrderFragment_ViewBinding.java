/*
 * Connects a fragment's layout views to fields of a BrokerReplenishmentOrderFragment and sends
 * clicks from seven selector views to its onClick method. The constructor finds each view by
 * resource id under the given root view, casts it to the field's type and stores it on the target.
 * For each clickable view it also keeps the raw View here, so that unbind can detach the listener
 * later. After construction, unbind may be called once; a second call throws
 * IllegalStateException.
 */
package com.milario.component.ui.mine.fix.broker.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrokerReplenishmentOrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. It is cleared in unbind, and a null value there marks
   * the bindings as already released.
   */
  private BrokerReplenishmentOrderFragment target;

  /**
   * The raw view is kept only so unbind can remove its click listener; the six fields below follow
   * the same pattern.
   */
  private View tvSelectAllView;

  private View tvSelectDayView;

  private View tvSelectWeekView;

  private View tvSelectMonthView;

  private View tvSelectCustomView;

  private View tvSelectWhereView;

  private View tvSelectWhereEndView;

  /**
   * source is the root of the inflated layout. Each required lookup fails with an exception naming
   * the field if the id is absent or the view has another type, so the layout must contain every
   * id used here.
   */
  public BrokerReplenishmentOrderFragment_ViewBinding(final BrokerReplenishmentOrderFragment target,
      View source) {
    this.target = target;

    target.brokerRvData = Utils.findRequiredViewAsType(source, R.id.broker_rv_data, "field 'brokerRvData'", RecyclerView.class);
    target.brokerRefreshLayout = Utils.findRequiredViewAsType(source, R.id.broker_refresh_layout, "field 'brokerRefreshLayout'", SmartRefreshLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvCumulativeDeal = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_deal, "field 'tvCumulativeDeal'", TextView.class);
    target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
    target.picChart = Utils.findRequiredViewAsType(source, R.id.pic_chart, "field 'picChart'", PieChart.class);
    target.rvLegend = Utils.findRequiredViewAsType(source, R.id.rv_legend, "field 'rvLegend'", RecyclerView.class);
    // This variable is reused for each clickable view: it is found once, cast into the target's
    // field, remembered in this object, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    tvSelectAllView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after an earlier one. All
    // seven listeners call the same target.onClick, so that method must tell the views apart by
    // the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_day, "field 'tvSelectDay' and method 'onClick'");
    target.tvSelectDay = Utils.castView(view, R.id.tv_select_day, "field 'tvSelectDay'", TextView.class);
    tvSelectDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_week, "field 'tvSelectWeek' and method 'onClick'");
    target.tvSelectWeek = Utils.castView(view, R.id.tv_select_week, "field 'tvSelectWeek'", TextView.class);
    tvSelectWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_month, "field 'tvSelectMonth' and method 'onClick'");
    target.tvSelectMonth = Utils.castView(view, R.id.tv_select_month, "field 'tvSelectMonth'", TextView.class);
    tvSelectMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_custom, "field 'tvSelectCustom' and method 'onClick'");
    target.tvSelectCustom = Utils.castView(view, R.id.tv_select_custom, "field 'tvSelectCustom'", TextView.class);
    tvSelectCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_where, "field 'tvSelectWhere' and method 'onClick'");
    target.tvSelectWhere = Utils.castView(view, R.id.tv_select_where, "field 'tvSelectWhere'", TextView.class);
    tvSelectWhereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets no listener, so clicks on it never reach target.onClick.
    target.tvSelectWhereTips = Utils.findRequiredViewAsType(source, R.id.tv_select_where_tips, "field 'tvSelectWhereTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_where_end, "field 'tvSelectWhereEnd' and method 'onClick'");
    target.tvSelectWhereEnd = Utils.castView(view, R.id.tv_select_where_end, "field 'tvSelectWhereEnd'", TextView.class);
    tvSelectWhereEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSelectWhere = Utils.findRequiredViewAsType(source, R.id.rl_select_where, "field 'rlSelectWhere'", LinearLayout.class);
    target.llEmptyData = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'llEmptyData'", LinearLayout.class);
    // The field name and the resource id differ here, so search for view_empty_no_shop_img when
    // changing the layout.
    target.llEmptyDataImg = Utils.findRequiredViewAsType(source, R.id.view_empty_no_shop_img, "field 'llEmptyDataImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared first, so a repeated unbind finds
    // null and throws before any field is touched again.
    BrokerReplenishmentOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment keeps no view references after its view hierarchy is gone; code that reads
    // these fields after unbind will find null.
    target.brokerRvData = null;
    target.brokerRefreshLayout = null;
    target.llItem = null;
    target.tvCumulativeDeal = null;
    target.tvAllOrder = null;
    target.picChart = null;
    target.rvLegend = null;
    target.tvSelectAll = null;
    target.tvSelectDay = null;
    target.tvSelectWeek = null;
    target.tvSelectMonth = null;
    target.tvSelectCustom = null;
    target.tvSelectWhere = null;
    target.tvSelectWhereTips = null;
    target.tvSelectWhereEnd = null;
    target.rlSelectWhere = null;
    target.llEmptyData = null;
    target.llEmptyDataImg = null;

    // Removing each listener drops the anonymous class, and with it the view's reference to the
    // target fragment.
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvSelectDayView.setOnClickListener(null);
    tvSelectDayView = null;
    tvSelectWeekView.setOnClickListener(null);
    tvSelectWeekView = null;
    tvSelectMonthView.setOnClickListener(null);
    tvSelectMonthView = null;
    tvSelectCustomView.setOnClickListener(null);
    tvSelectCustomView = null;
    tvSelectWhereView.setOnClickListener(null);
    tvSelectWhereView = null;
    tvSelectWhereEndView.setOnClickListener(null);
    tvSelectWhereEndView = null;
  }
}
