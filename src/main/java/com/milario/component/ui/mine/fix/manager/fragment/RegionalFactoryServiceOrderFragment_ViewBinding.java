/*
 * Binds views from an inflated layout into the fields of a RegionalFactoryServiceOrderFragment and
 * connects seven text views to the fragment's single onClick method. The constructor looks up each
 * view by id and assigns it to the target's fields. The raw clickable views are also kept in the
 * view7f... fields so that unbind can later detach their listeners. unbind clears every target
 * field and removes the listeners. A second unbind throws IllegalStateException, because target is
 * already null after the first call.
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

public class RegionalFactoryServiceOrderFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value is how a repeated unbind is
     * detected.
     */
    private RegionalFactoryServiceOrderFragment target;

    /**
     * These fields keep their own references to the clickable views, so unbind can remove
     * listeners after the target's fields have already been nulled.
     */
    private View view7f091000;
    private View view7f091004;
    private View view7f09100c;
    private View view7f091005;
    private View view7f091002;
    private View view7f09100d;
    private View view7f09100e;

    public RegionalFactoryServiceOrderFragment_ViewBinding(final RegionalFactoryServiceOrderFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type; the quoted text is used only in that error message.
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.broker_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // For clickable views the untyped View is fetched first, because the same object is stored
        // twice: cast into the target field, and kept raw in view7f091000 for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
        target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        view7f091000 = view;
        // Every DebouncingOnClickListener here forwards to the same target.onClick, so that method
        // has to tell the seven views apart by id; the debouncing drops rapid repeat taps.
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
        // The tips view is bound for display only and gets no click listener, unlike the
        // tv_select_where views around it.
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
        target.rlSelectWhere = Utils.findRequiredViewAsType(source, R.id.rl_select_where, "field 'rlSelectWhere'", LinearLayout.class);
        target.tvCumulativeDeal = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_deal, "field 'tvCumulativeDeal'", TextView.class);
        target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
        target.picChart = Utils.findRequiredViewAsType(source, R.id.pic_chart, "field 'picChart'", PieChart.class);
        target.rvLegend = Utils.findRequiredViewAsType(source, R.id.rv_legend, "field 'rvLegend'", RecyclerView.class);
        // The empty view is bound as a plain View with no cast, so any view type in the layout is
        // accepted.
        target.emptyView = Utils.findRequiredView(source, R.id.order_empty_view, "field 'emptyView'");
    }

    @Override
    public void unbind() {
        RegionalFactoryServiceOrderFragment target = this.target;
        // Fails fast on a second unbind instead of dereferencing fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy lets the target's fields be cleared after the binding has given up its
        // own reference.
        this.target = null;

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

        // The listeners are detached because each anonymous listener captures target; leaving them
        // set would keep the fragment reachable from the views.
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
