/*
 * Connects the fragment to its layout: the constructor finds the three views in the root view and
 * assigns them to the fragment's fields, and unbind clears them again.
 */
package com.milario.component.ui.mine.fix.broker.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.github.mikephil.charting.charts.PieChart;

public class BrokerMyPieChartFragment_ViewBinding implements Unbinder {
  private BrokerMyPieChartFragment target;

  public BrokerMyPieChartFragment_ViewBinding(BrokerMyPieChartFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view has another type;
    // the quoted field name appears in that error message.
    target.picChart = Utils.findRequiredViewAsType(source, R.id.pic_chart, "field 'picChart'", PieChart.class);
    target.rvLegend = Utils.findRequiredViewAsType(source, R.id.rv_legend, "field 'rvLegend'", RecyclerView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BrokerMyPieChartFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picChart = null;
    target.rvLegend = null;
    target.llItem = null;
  }
}
