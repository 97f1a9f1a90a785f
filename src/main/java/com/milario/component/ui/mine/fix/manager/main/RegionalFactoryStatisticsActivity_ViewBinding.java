/*
 * Binds the regional factory statistics screen's views to fields of
 * RegionalFactoryStatisticsActivity and sends taps on seven selector text views to the activity's
 * single onClick handler. The constructor finds each view by id under a root view, casts it into
 * the matching activity field, and keeps each clickable view in a field of its own so unbind can
 * detach its listener later. unbind may run only once: it nulls the activity's view fields and
 * listeners, and a second call throws because target is already cleared.
 */
package com.milario.component.ui.mine.fix.manager.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.github.mikephil.charting.charts.PieChart;

public class RegionalFactoryStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private RegionalFactoryStatisticsActivity target;

  /**
   * The seven view fields exist only so unbind can remove the click listeners; views without
   * listeners get no such field.
   */
  private View view7f091000;

  private View view7f091004;

  private View view7f09100c;

  private View view7f091005;

  private View view7f091002;

  private View view7f09100d;

  private View view7f09100e;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public RegionalFactoryStatisticsActivity_ViewBinding(
      RegionalFactoryStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws, and the quoted
   * field or method text appears in the error message.
   */
  public RegionalFactoryStatisticsActivity_ViewBinding(
      final RegionalFactoryStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is fetched once with findRequiredView and then cast, so the same View
    // object is stored in the activity field and kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    view7f091000 = view;
    // The debouncing listener drops rapid repeated taps. Because all selectors share
    // target.onClick, that method must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_day, "field 'tvSelectDay' and method 'onClick'");
    target.tvSelectDay = Utils.castView(view, R.id.tv_select_day, "field 'tvSelectDay'", TextView.class);
    view7f091004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_week, "field 'tvSelectWeek' and method 'onClick'");
    target.tvSelectWeek = Utils.castView(view, R.id.tv_select_week, "field 'tvSelectWeek'", TextView.class);
    view7f09100c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_month, "field 'tvSelectMonth' and method 'onClick'");
    target.tvSelectMonth = Utils.castView(view, R.id.tv_select_month, "field 'tvSelectMonth'", TextView.class);
    view7f091005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_custom, "field 'tvSelectCustom' and method 'onClick'");
    target.tvSelectCustom = Utils.castView(view, R.id.tv_select_custom, "field 'tvSelectCustom'", TextView.class);
    view7f091002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_where, "field 'tvSelectWhere' and method 'onClick'");
    target.tvSelectWhere = Utils.castView(view, R.id.tv_select_where, "field 'tvSelectWhere'", TextView.class);
    view7f09100d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvSelectWhereTips is display-only, so it is found and cast in one step and gets no listener.
    target.tvSelectWhereTips = Utils.findRequiredViewAsType(source, R.id.tv_select_where_tips, "field 'tvSelectWhereTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_where_end, "field 'tvSelectWhereEnd' and method 'onClick'");
    target.tvSelectWhereEnd = Utils.castView(view, R.id.tv_select_where_end, "field 'tvSelectWhereEnd'", TextView.class);
    view7f09100e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are display targets: two counters, an MPAndroidChart PieChart and a
    // legend RecyclerView. rlSelectWhere is cast to LinearLayout, so the layout element with that
    // id must be a LinearLayout or a subclass, or binding throws.
    target.rlSelectWhere = Utils.findRequiredViewAsType(source, R.id.rl_select_where, "field 'rlSelectWhere'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_deal, "field 'tvCount'", TextView.class);
    target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'tvCount1'", TextView.class);
    target.picChart = Utils.findRequiredViewAsType(source, R.id.pic_chart, "field 'picChart'", PieChart.class);
    target.rvLegend = Utils.findRequiredViewAsType(source, R.id.rv_legend, "field 'rvLegend'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RegionalFactoryStatisticsActivity target = this.target;
    // Reading and then clearing target first makes a second unbind fail at once, before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectAll = null;
    target.tvSelectDay = null;
    target.tvSelectWeek = null;
    target.tvSelectMonth = null;
    target.tvSelectCustom = null;
    target.tvSelectWhere = null;
    target.tvSelectWhereTips = null;
    target.tvSelectWhereEnd = null;
    target.rlSelectWhere = null;
    target.tvCount = null;
    target.tvCount1 = null;
    target.picChart = null;
    target.rvLegend = null;

    // Listeners are removed from the kept views so they no longer reference the anonymous
    // listeners that hold the activity.
    view7f091000.setOnClickListener(null);
    view7f091000 = null;
    view7f091004.setOnClickListener(null);
    view7f091004 = null;
    view7f09100c.setOnClickListener(null);
    view7f09100c = null;
    view7f091005.setOnClickListener(null);
    view7f091005 = null;
    view7f091002.setOnClickListener(null);
    view7f091002 = null;
    view7f09100d.setOnClickListener(null);
    view7f09100d = null;
    view7f09100e.setOnClickListener(null);
    view7f09100e = null;
  }
}
