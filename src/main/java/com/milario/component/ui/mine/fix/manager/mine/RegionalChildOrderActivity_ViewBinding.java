/*
 * Binds the views of RegionalChildOrderActivity's layout into the activity's fields and wires
 * seven text views to its onClick method. The constructor looks up each id under a root view and
 * assigns the cast view to the target's field; for the clickable views it also attaches a
 * debouncing listener and keeps the view here. unbind may run only once: it nulls the target's
 * fields and detaches each stored listener, so afterwards the views no longer call back into the
 * activity.
 */
package com.milario.component.ui.mine.fix.manager.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.github.mikephil.charting.charts.PieChart;

public class RegionalChildOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released and makes a second unbind
   * throw.
   */
  private RegionalChildOrderActivity target;

  /**
   * This field and the six ...View fields after it keep the raw clickable views, because unbind
   * needs them to remove the click listeners after the target's fields are nulled.
   */
  private View tvSelectAllView;

  private View tvSelectDayView;

  private View tvSelectWeekView;

  private View tvSelectMonthView;

  private View tvSelectCustomView;

  private View tvSelectWhereView;

  private View tvSelectWhereEndView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs, or every required lookup fails.
   */
  @UiThread
  public RegionalChildOrderActivity_ViewBinding(RegionalChildOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source, and the quoted description names
   * the field in that error; the AsType and castView calls also throw if the view is not of the
   * expected class.
   */
  @UiThread
  public RegionalChildOrderActivity_ViewBinding(final RegionalChildOrderActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, from its lookup through the cast, storage and listener
    // setup.
    View view;
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.order_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.picChart = Utils.findRequiredViewAsType(source, R.id.pic_chart, "field 'picChart'", PieChart.class);
    target.rvLegend = Utils.findRequiredViewAsType(source, R.id.rv_legend, "field 'rvLegend'", RecyclerView.class);
    // Clickable views are looked up untyped first so that the same View can be cast into the
    // field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    tvSelectAllView = view;
    // The debouncing listener drops clicks that arrive before the main thread runs its pending
    // re-enable, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven clickable views call the same onClick, so the activity has to tell them apart
        // by the clicked view, for example by its id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_day, "field 'tvSelectDay' and method 'onClick'");
    target.tvSelectDay = Utils.castView(view, R.id.tv_select_day, "field 'tvSelectDay'", TextView.class);
    tvSelectDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_week, "field 'tvSelectWeek' and method 'onClick'");
    target.tvSelectWeek = Utils.castView(view, R.id.tv_select_week, "field 'tvSelectWeek'", TextView.class);
    tvSelectWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_month, "field 'tvSelectMonth' and method 'onClick'");
    target.tvSelectMonth = Utils.castView(view, R.id.tv_select_month, "field 'tvSelectMonth'", TextView.class);
    tvSelectMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_custom, "field 'tvSelectCustom' and method 'onClick'");
    target.tvSelectCustom = Utils.castView(view, R.id.tv_select_custom, "field 'tvSelectCustom'", TextView.class);
    tvSelectCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_where, "field 'tvSelectWhere' and method 'onClick'");
    target.tvSelectWhere = Utils.castView(view, R.id.tv_select_where, "field 'tvSelectWhere'", TextView.class);
    tvSelectWhereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound without a listener, unlike the select views around it.
    target.tvSelectWhereTips = Utils.findRequiredViewAsType(source, R.id.tv_select_where_tips, "field 'tvSelectWhereTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_where_end, "field 'tvSelectWhereEnd' and method 'onClick'");
    target.tvSelectWhereEnd = Utils.castView(view, R.id.tv_select_where_end, "field 'tvSelectWhereEnd'", TextView.class);
    tvSelectWhereEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlSelectWhere = Utils.findRequiredViewAsType(source, R.id.rl_select_where, "field 'rlSelectWhere'", LinearLayout.class);
    target.tvCumulativeDeal = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_deal, "field 'tvCumulativeDeal'", TextView.class);
    target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
    // Bound as a plain View with no type check, so any view type under this id is accepted.
    target.emptyView = Utils.findRequiredView(source, R.id.order_empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionalChildOrderActivity target = this.target;
    // Clearing target first means a second call fails here rather than on the already nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.mMagicIndicator = null;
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
    target.tvCumulativeDeal = null;
    target.tvAllOrder = null;
    target.emptyView = null;

    // Listeners are removed as well as the fields nulled, since each anonymous listener holds the
    // target and would keep the activity reachable through views that still exist.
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
