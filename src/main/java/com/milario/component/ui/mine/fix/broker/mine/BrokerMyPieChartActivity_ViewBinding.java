/*
 * Binds the activity's picChart, rvLegend and llItem fields to the views with ids pic_chart,
 * rv_legend and ll_item, and clears them again on unbind. The one-argument constructor searches
 * the window's decor view, and the two-argument one searches any given root view.
 */
package com.milario.component.ui.mine.fix.broker.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.github.mikephil.charting.charts.PieChart;

public class BrokerMyPieChartActivity_ViewBinding implements Unbinder {
  private BrokerMyPieChartActivity target;

  @UiThread
  public BrokerMyPieChartActivity_ViewBinding(BrokerMyPieChartActivity target) {
    // The decor view holds the whole window, so all three ids are looked up inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrokerMyPieChartActivity_ViewBinding(BrokerMyPieChartActivity target, View source) {
    this.target = target;

    target.picChart = Utils.findRequiredViewAsType(source, R.id.pic_chart, "field 'picChart'", PieChart.class);
    target.rvLegend = Utils.findRequiredViewAsType(source, R.id.rv_legend, "field 'rvLegend'", RecyclerView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokerMyPieChartActivity target = this.target;
    // A second unbind throws here because the first one set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picChart = null;
    target.rvLegend = null;
    target.llItem = null;
  }
}
