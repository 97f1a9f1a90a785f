/*
 * Binds the views of a broker service-order screen onto a BrokerServiceOrderFragment through
 * ButterKnife, and releases them again. The constructor looks up each required view in the given
 * root by its id, casts it to the field's type and stores it on the fragment. Seven selector text
 * views also get a debounced click listener that forwards to the fragment's onClick. unbind must
 * come after the constructor and at most once; it clears every field it set and every listener it
 * installed, so the fragment and the views no longer hold each other.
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

public class BrokerServiceOrderFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; unbind sets it to null, and that is how a second unbind is
     * detected.
     */
    private BrokerServiceOrderFragment target;
    /**
     * Views that carry a click listener are kept here as well as on the fragment, so unbind can
     * still detach their listeners after it has nulled the fragment's fields.
     */
    private View tvSelectAllView;
    private View tvSelectDayView;
    private View tvSelectWeekView;
    private View tvSelectMonthView;
    private View tvSelectCustomView;
    private View tvSelectWhereView;
    private View tvSelectWhereEndView;

    public BrokerServiceOrderFragment_ViewBinding(final BrokerServiceOrderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, and the quoted text names the field in that error. A layout change
        // therefore fails at bind time rather than later as a null field.
        target.brokerRvData = Utils.findRequiredViewAsType(source, R.id.broker_rv_data, "field 'brokerRvData'", RecyclerView.class);
        target.brokerRefreshLayout = Utils.findRequiredViewAsType(source, R.id.broker_refresh_layout, "field 'brokerRefreshLayout'", SmartRefreshLayout.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.tvCumulativeDeal = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_deal, "field 'tvCumulativeDeal'", TextView.class);
        target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
        target.picChart = Utils.findRequiredViewAsType(source, R.id.pic_chart, "field 'picChart'", PieChart.class);
        target.rvLegend = Utils.findRequiredViewAsType(source, R.id.rv_legend, "field 'rvLegend'", RecyclerView.class);
        // Reused for each clickable view. It is first fetched as a plain View, so the same object
        // can be cast into the fragment field and also remembered for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
        target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        tvSelectAllView = view;
        // Every selector forwards to the same target.onClick with the clicked view, so the
        // fragment must tell the options apart by the view it receives. The debouncing listener
        // drops clicks that arrive before the main thread has finished with the previous one, so a
        // fast double tap runs onClick once.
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
        // rlSelectWhere and tvSelectWhereTips get no listener, so they are bound directly and no
        // View reference is saved for them.
        target.rlSelectWhere = Utils.findRequiredViewAsType(source, R.id.rl_select_where, "field 'rlSelectWhere'", LinearLayout.class);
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
        target.llEmptyData = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'llEmptyData'", LinearLayout.class);
        // The image field is looked up by view_empty_no_shop_img, an id whose name differs from
        // the field name.
        target.llEmptyDataImg = Utils.findRequiredViewAsType(source, R.id.view_empty_no_shop_img, "field 'llEmptyDataImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the rest of the method
        // can still reach the fragment.
        BrokerServiceOrderFragment target = this.target;
        // A second call finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.rlSelectWhere = null;
        target.tvSelectWhereTips = null;
        target.tvSelectWhereEnd = null;
        target.llEmptyData = null;
        target.llEmptyDataImg = null;

        // Each anonymous listener captures target. Removing the listeners stops views that outlive
        // the binding from keeping the fragment reachable.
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
