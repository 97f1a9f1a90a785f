/*
 * Wires a RegionalReplenishmentOrderFragment to the views inside a given root view, and later
 * releases them. The constructor looks up each required view by id, casts it to the type the
 * fragment field expects and stores it there. Seven tappable text views also get a debouncing
 * click listener that forwards to the fragment's onClick. The class keeps those seven views in its
 * own fields so that unbind can detach their listeners. unbind may run only once after
 * construction: it nulls every fragment field it set, and a second call throws.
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

public class RegionalReplenishmentOrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is also the sign that the
   * bindings were already cleared.
   */
  private RegionalReplenishmentOrderFragment target;

  /**
   * Kept so unbind can remove the listener from the select-all view. Each of the six view fields
   * below does the same for one other clickable view.
   */
  private View view2131297007;

  private View view2131297008;

  private View view2131297009;

  private View view2131297005;

  private View view2131297004;

  private View view2131297006;

  private View view2131297003;

  public RegionalReplenishmentOrderFragment_ViewBinding(final RegionalReplenishmentOrderFragment target,
      View source) {
    this.target = target;

    View view;
    // If the id is not found under source, Utils.findRequiredViewAsType throws with the quoted
    // field name in the message. A layout missing any of these views therefore stops binding here.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.broker_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Looked up as a plain View first, so one reference can be cast into the fragment field and
    // also keep the click listener. The description string names both uses for any error message.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    view2131297007 = view;
    // DebouncingOnClickListener suppresses taps that come in quick succession after one is
    // handled, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views share the fragment's single onClick, which must tell them
        // apart by the View it receives.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_day, "field 'tvSelectDay' and method 'onClick'");
    target.tvSelectDay = Utils.castView(view, R.id.tv_select_day, "field 'tvSelectDay'", TextView.class);
    view2131297008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_week, "field 'tvSelectWeek' and method 'onClick'");
    target.tvSelectWeek = Utils.castView(view, R.id.tv_select_week, "field 'tvSelectWeek'", TextView.class);
    view2131297009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_month, "field 'tvSelectMonth' and method 'onClick'");
    target.tvSelectMonth = Utils.castView(view, R.id.tv_select_month, "field 'tvSelectMonth'", TextView.class);
    view2131297005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_custom, "field 'tvSelectCustom' and method 'onClick'");
    target.tvSelectCustom = Utils.castView(view, R.id.tv_select_custom, "field 'tvSelectCustom'", TextView.class);
    view2131297004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_where, "field 'tvSelectWhere' and method 'onClick'");
    target.tvSelectWhere = Utils.castView(view, R.id.tv_select_where, "field 'tvSelectWhere'", TextView.class);
    view2131297006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tips view gets no listener, so no field here keeps it for unbind.
    target.tvSelectWhereTips = Utils.findRequiredViewAsType(source, R.id.tv_select_where_tips, "field 'tvSelectWhereTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_where_end, "field 'tvSelectWhereEnd' and method 'onClick'");
    target.tvSelectWhereEnd = Utils.castView(view, R.id.tv_select_where_end, "field 'tvSelectWhereEnd'", TextView.class);
    view2131297003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlSelectWhere = Utils.findRequiredViewAsType(source, R.id.rl_select_where, "field 'rlSelectWhere'", LinearLayout.class);
    target.tvCumulativeDeal = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_deal, "field 'tvCumulativeDeal'", TextView.class);
    target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
    target.picChart = Utils.findRequiredViewAsType(source, R.id.pic_chart, "field 'picChart'", PieChart.class);
    target.rvLegend = Utils.findRequiredViewAsType(source, R.id.rv_legend, "field 'rvLegend'", RecyclerView.class);
    // emptyView is stored as a plain View with no cast, so any view type works under that id.
    target.emptyView = Utils.findRequiredView(source, R.id.order_empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    RegionalReplenishmentOrderFragment target = this.target;
    // A second unbind fails here instead of writing to fields on a fragment that is no longer
    // held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old views be collected once the fragment's view is gone.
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

    // Each listener is removed before its reference is dropped. Otherwise the views would still
    // hold anonymous listeners that refer to the fragment.
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131297008.setOnClickListener(null);
    view2131297008 = null;
    view2131297009.setOnClickListener(null);
    view2131297009 = null;
    view2131297005.setOnClickListener(null);
    view2131297005 = null;
    view2131297004.setOnClickListener(null);
    view2131297004 = null;
    view2131297006.setOnClickListener(null);
    view2131297006 = null;
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
  }
}
