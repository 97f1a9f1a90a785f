/*
 * Looks up the fragment's views in a source view hierarchy by resource id and stores them in the
 * target fragment's fields, then wires seven selector text views to the fragment's single onClick
 * handler. The constructor must run before unbind, and unbind undoes both steps: it clears the
 * target's fields and removes every listener it attached. A second unbind call throws, because the
 * target reference doubles as the bound or cleared flag.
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

public class RegionalServiceOrderFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment while bound; unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private RegionalServiceOrderFragment target;

    /**
     * Keeps each clickable view separately from the target's fields, so unbind can still detach
     * its listener after those fields have been nulled.
     */
    private View tvSelectAllView;
    private View tvSelectDayView;
    private View tvSelectWeekView;
    private View tvSelectMonthView;
    private View tvSelectCustomView;
    private View tvSelectWhereView;
    private View tvSelectWhereEndView;

    /**
     * Each required lookup fails with an exception naming the quoted field if the id is absent
     * from source, so binding stops at the first missing view and leaves earlier fields assigned.
     */
    public RegionalServiceOrderFragment_ViewBinding(final RegionalServiceOrderFragment target, View source) {
        this.target = target;

        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.broker_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // Uses findRequiredView plus castView instead of a typed lookup because the raw View is
        // needed both for the listener and for later cleanup; castView still checks that it is a
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
        target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        tvSelectAllView = view;
        // The debouncing listener suppresses rapid repeat clicks, and the anonymous class captures
        // target, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven selectors call the same target.onClick, so the fragment has to tell
                // them apart by the passed view's id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_day, "field 'tvSelectDay' and method 'onClick'");
        target.tvSelectDay = Utils.castView(view, R.id.tv_select_day, "field 'tvSelectDay'", TextView.class);
        tvSelectDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_week, "field 'tvSelectWeek' and method 'onClick'");
        target.tvSelectWeek = Utils.castView(view, R.id.tv_select_week, "field 'tvSelectWeek'", TextView.class);
        tvSelectWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_month, "field 'tvSelectMonth' and method 'onClick'");
        target.tvSelectMonth = Utils.castView(view, R.id.tv_select_month, "field 'tvSelectMonth'", TextView.class);
        tvSelectMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_custom, "field 'tvSelectCustom' and method 'onClick'");
        target.tvSelectCustom = Utils.castView(view, R.id.tv_select_custom, "field 'tvSelectCustom'", TextView.class);
        tvSelectCustomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_where, "field 'tvSelectWhere' and method 'onClick'");
        target.tvSelectWhere = Utils.castView(view, R.id.tv_select_where, "field 'tvSelectWhere'", TextView.class);
        tvSelectWhereView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The tips text view gets no listener, so it is bound by type directly and not tracked for
        // cleanup.
        target.tvSelectWhereTips = Utils.findRequiredViewAsType(source, R.id.tv_select_where_tips, "field 'tvSelectWhereTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_where_end, "field 'tvSelectWhereEnd' and method 'onClick'");
        target.tvSelectWhereEnd = Utils.castView(view, R.id.tv_select_where_end, "field 'tvSelectWhereEnd'", TextView.class);
        tvSelectWhereEndView = view;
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
        // Bound as a plain View with no type check, so any widget with that id is accepted.
        target.emptyView = Utils.findRequiredView(source, R.id.order_empty_view, "field 'emptyView'");
    }

    @Override
    public void unbind() {
        // Copies the field to a local so the shared reference can be nulled before the fragment's
        // fields are cleared.
        RegionalServiceOrderFragment target = this.target;
        // Guards against a second unbind; calling it twice is a usage error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields stops it from holding the old view hierarchy after
        // the bindings are cleared.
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

        // Removing each listener drops the view's reference to the fragment through the captured
        // target, so a late click cannot reach onClick after unbind.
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
