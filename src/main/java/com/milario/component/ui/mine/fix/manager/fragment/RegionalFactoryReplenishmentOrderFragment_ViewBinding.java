/*
 * Binds views from a fragment's layout to the fragment's fields, and sends clicks on seven
 * selector text views to the fragment's onClick method. The constructor looks up every view by id
 * under the given root. A missing view, or one of the wrong type, throws an error naming the field
 * described by the string argument. Clickable views are also kept in private fields, so unbind can
 * detach their listeners after the fragment's fields are cleared. Build one binding per inflated
 * root and call unbind at most once, because a second call throws.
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
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RegionalFactoryReplenishmentOrderFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as cleared.
   */
  private RegionalFactoryReplenishmentOrderFragment target;

  /**
   * Each of these keeps a view that got a click listener, so unbind can still reach it after
   * setting the fragment's field to null.
   */
  private View tvSelectAllView;
  private View tvSelectDayView;
  private View tvSelectWeekView;
  private View tvSelectMonthView;
  private View tvSelectCustomView;
  private View tvSelectWhereView;
  private View tvSelectWhereEndView;

  public RegionalFactoryReplenishmentOrderFragment_ViewBinding(
      final RegionalFactoryReplenishmentOrderFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first, then cast for the field, so the
    // same View object can take the listener.
    View view;
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.broker_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description names both the field and the method, so a lookup failure shows which binding
    // needs the view.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    tvSelectAllView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before it re-enables itself
    // on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven selectors share one handler, which receives the clicked view as its argument.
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
    // No listener is attached here, so a single typed lookup is enough.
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
    target.tvCumulativeDeal = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_deal, "field 'tvCumulativeDeal'", TextView.class);
    target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
    target.picChart = Utils.findRequiredViewAsType(source, R.id.pic_chart, "field 'picChart'", PieChart.class);
    target.rvLegend = Utils.findRequiredViewAsType(source, R.id.rv_legend, "field 'rvLegend'", RecyclerView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.emptyView = Utils.findRequiredView(source, R.id.order_empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable for the clearing below, after the field itself is
    // nulled.
    RegionalFactoryReplenishmentOrderFragment target = this.target;
    // Guards against a repeat unbind, which would otherwise clear the fields of a fragment that
    // may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding the old view hierarchy once its
    // views are gone.
    target.llItem = null;
    target.refreshLayout = null;
    target.tvSelectAll = null;
    target.tvSelectDay = null;
    target.tvSelectWeek = null;
    target.tvSelectMonth = null;
    target.tvSelectCustom = null;
    target.tvSelectWhere = null;
    target.tvSelectWhereTips = null;
    target.tvSelectWhereEnd = null;
    target.rlSelectWhere = null;
    target.tvCumulativeDeal = null;
    target.tvAllOrder = null;
    target.picChart = null;
    target.rvLegend = null;
    target.emptyView = null;

    // Each listener captures the fragment, so removing it breaks the link from the view to the
    // fragment. These fields are always non-null here, because the constructor sets all of them.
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
