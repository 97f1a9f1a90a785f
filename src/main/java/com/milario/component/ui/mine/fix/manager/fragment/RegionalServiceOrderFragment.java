/*
 * Shows order statistics for one agent as a pie chart, a colored legend and totals. Tabs filter
 * the data by all time, day, week, month or a custom date range. Each tab or date pick updates the
 * shared fields selectType, startTime and endTime, and getData then sends them with the agent id
 * to the presenter. The presenter answers through dataTotalSuccess or dataTotalFail. These end the
 * pull-to-refresh and either redraw the chart, legend and totals or show the empty view. The
 * fragment must be built through newInstance so initView can read the agent id from its arguments.
 */
package com.milario.component.ui.mine.fix.manager.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.component.ui.mine.fix.broker.adapter.LegendAdapter;
import com.milario.component.ui.mine.fix.broker.model.entity.LegendEntity;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalStatisticsData;
import com.milario.component.ui.mine.fix.manager.presenter.RegionalReplenishmentOrderPresenter;
import com.milario.component.ui.mine.fix.manager.view.IRegionalReplenishmentOrderView;
import com.milario.component.widget.pickview.TimePickerView;
import com.milario.utils.DateUtil;
import com.milario.utils.FixValues;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegionalServiceOrderFragment
        extends BaseFragment<RegionalReplenishmentOrderPresenter, IRegionalReplenishmentOrderView>
        implements IRegionalReplenishmentOrderView {
    /**
     * Agent id read from the arguments in initView and sent as agent_id on every request; it stays
     * empty until initView runs.
     */
    public String id = "";
    @BindView(R.id.pic_chart)
    PieChart picChart;
    @BindView(R.id.tv_cumulative_deal)
    TextView tvCumulativeDeal;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.rv_legend)
    RecyclerView rvLegend;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_select_day)
    TextView tvSelectDay;
    @BindView(R.id.tv_select_week)
    TextView tvSelectWeek;
    @BindView(R.id.tv_select_month)
    TextView tvSelectMonth;
    @BindView(R.id.tv_select_where)
    TextView tvSelectWhere;
    @BindView(R.id.tv_select_where_end)
    TextView tvSelectWhereEnd;
    @BindView(R.id.tv_select_where_tips)
    TextView tvSelectWhereTips;
    @BindView(R.id.tv_select_custom)
    TextView tvSelectCustom;
    @BindView(R.id.rl_select_where)
    LinearLayout rlSelectWhere;
    @BindView(R.id.broker_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.order_empty_view)
    View emptyView;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    /**
     * Current filter mode, one of "all", "day", "week", "month" or "diy"; onClick, setSelect,
     * initViewData and the date pickers all branch on it, and it is sent as times_type.
     */
    public String selectType = "all";
    /**
     * Start and end of the filter, as "yyyy-MM-dd" or as "yyyy-MM" in month mode; initViewData
     * resets both to empty on every tab change, and modes that need no end leave endTime empty.
     */
    public String startTime = "";
    public String endTime = "";
    /**
     * Adapter for the legend rows, created in initRecyclerView and refilled on each successful
     * load with more than zero orders.
     */
    LegendAdapter mLegendAdapter;

    /**
     * Creates the fragment with the agent id stored under the "id" argument key, the same key
     * initView reads back.
     */
    public static BaseFragment newInstance(String id) {
        RegionalServiceOrderFragment brokerOrderFragment = new RegionalServiceOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        brokerOrderFragment.setArguments(bundle);
        return brokerOrderFragment;
    }

    @Override
    protected Class getPresenterClass() {
        return RegionalReplenishmentOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IRegionalReplenishmentOrderView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_regional_service_order;
    }

    @Override
    protected void initView() {
        // Binding has to come first because the init helpers below use the bound views.
        // getArguments() is null when the fragment was created without newInstance, and the id
        // read would then throw.
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);
        initRefreshLayout();
        initRecyclerView();
        id = getArguments().getString("id");
    }

    @Override
    protected void initData() {

    }

    /**
     * Vertical list for the legend rows; the adapter starts empty and gets its rows in
     * dataTotalSuccess.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvLegend.setLayoutManager(linearLayoutManager);
        mLegendAdapter = new LegendAdapter();
        rvLegend.setAdapter(mLegendAdapter);
    }

    /**
     * Sets up pull-to-refresh with a styled header and footer; load-more is turned off, so only a
     * pull down starts a request.
     */
    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(
                new ClassicsHeader(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_C7C7CE).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(
                new ClassicsFooter(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // A pull reloads with the current filter and passes false, unlike the tab and date
        // handlers, which pass true.
        refreshLayout.setOnRefreshListener(refreshlayout -> getData(false));
    }

    /**
     * Builds the request from the shared filter fields and hands it to the presenter with the
     * refresh flag unchanged. The fields are the agent id, the mode, start and end (empty strings
     * when unset) and the fixed type "good".
     */
    void getData(boolean mIsRefresh) {
        // When there is no presenter nothing is sent, and neither result callback runs.
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("agent_id", id);
            map.put("times_type", selectType);
            map.put("start_time", startTime);
            map.put("end_time", endTime);
            map.put("type", "good");
            mPresenter.orderDataTotal(map, mIsRefresh);
        }
    }

    /**
     * Loads with whatever filter is current; before any tab is touched that is "all" with empty
     * dates.
     */
    @Override
    protected void initVisibleData() {
        getData(false);
    }

    /**
     * Only stops the refresh spinner; the chart, legend and totals keep their previous content.
     */
    @Override
    public void dataTotalFail() {
        refreshLayout.finishRefresh();
    }

    /**
     * Stops the refresh spinner, then uses total_order to choose between the empty layout and the
     * chart layout.
     */
    @Override
    public void dataTotalSuccess(RegionalStatisticsData data) {
        refreshLayout.finishRefresh();
        // With no orders the chart and legend are hidden and both totals are set to zero text
        // directly; the chart and the legend adapter keep their old data while hidden.
        if (data.total_order == 0) {
            picChart.setVisibility(View.GONE);
            rvLegend.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            tvCumulativeDeal.setText("¥0.00");
            tvAllOrder.setText("0");
        } else {
            emptyView.setVisibility(View.GONE);
            picChart.setVisibility(View.VISIBLE);
            rvLegend.setVisibility(View.VISIBLE);

            // The legend always has three rows, one per counted status, even when a count is zero,
            // whereas the chart skips zero counts; the row colors match the slice colors in
            // initPicChart.
            List<LegendEntity> legends = new ArrayList<>();
            legends.add(new LegendEntity(getResources().getColor(R.color.color_800EC7), "待确认 " + data.status1));
            legends.add(new LegendEntity(getResources().getColor(R.color.color_e89200), "待使用 " + data.status2));
            legends.add(new LegendEntity(getResources().getColor(R.color.color_225CF0), "已完成 " + data.status4));
            mLegendAdapter.setNewData(legends);
            mLegendAdapter.notifyDataSetChanged();

            // The total price is formatted by FixValues.formatDouble2 behind a yuan sign, and the
            // order count is shown as a plain integer.
            tvCumulativeDeal.setText(String.format("¥%s", FixValues.formatDouble2(data.total_price)));
            tvAllOrder.setText(String.format("%s", String.valueOf(data.total_order)));
            initPicChart(data);
        }
    }

    /**
     * Builds one slice for each nonzero status count, sized as a percentage of total_order. It
     * then styles the chart as a donut with no legend or description and redraws it.
     */
    private void initPicChart(RegionalStatisticsData data) {
        List<PieEntry> entries = new ArrayList<>();
        // Turns total_order into a float so the divisions below are not integer divisions; for
        // total_order 8 it is 800 / 100.0f = 8.0.
        float total = (data.total_order * 100) / 100.0f;
        ArrayList<Integer> colors = new ArrayList<>();
        // Each color is added together with its entry, so slice i gets color i, and skipping zero
        // counts keeps the two lists in step. For counts 2, 1 and 5 with total 8, the slices are
        // 25, 12.5 and 62.5. The percentages are taken against total_order, not against the sum of
        // these three counts.
        if (data.status1 > 0) {
            colors.add(getResources().getColor(R.color.color_800EC7));
            entries.add(new PieEntry((data.status1 / total) * 100, ""));
        }
        if (data.status2 > 0) {
            colors.add(getResources().getColor(R.color.color_e89200));
            entries.add(new PieEntry((data.status2 / total) * 100, ""));
        }
        if (data.status4 > 0) {
            colors.add(getResources().getColor(R.color.color_225CF0));
            entries.add(new PieEntry((data.status4 / total) * 100, ""));
        }
        // The label is not shown because the chart legend is disabled below.
        PieDataSet dataSet = new PieDataSet(entries, "数据统计");
        dataSet.setColors(colors);

        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(true);
        // The entry values are already percentages, so the formatter only adds the percent sign
        // when drawing them.
        pieData.setValueFormatter(new PercentFormatter());//设置百分比
        pieData.setValueTextSize(12f);
        pieData.setValueTextColor(getResources().getColor(R.color.color_FFFFFF));
        Description description = new Description();
        description.setText("");
        picChart.setDescription(description);
        picChart.getLegend().setEnabled(false);
        picChart.setDrawHoleEnabled(true);
        picChart.setHoleRadius(40f);
        picChart.setTransparentCircleRadius(0f);
        picChart.setData(pieData);
        picChart.invalidate();  // 让表重新回执
    }

    /**
     * Each tab sets selectType first because initViewData and setSelect read it. initViewData
     * clears both dates, so the new dates are set only after it, and then the new range is
     * requested with the refresh flag true. The two date labels only open pickers, which request
     * data themselves.
     */
    @OnClick({R.id.tv_select_all, R.id.tv_select_day, R.id.tv_select_custom, R.id.tv_select_week, R.id.tv_select_month,
            R.id.tv_select_where, R.id.tv_select_where_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                // All time sends empty start and end dates.
                selectType = "all";
                initViewData();
                setSelect();
                getData(true);
                break;
            case R.id.tv_select_custom:
                selectType = "diy";
                initViewData();
                setSelect();
                // Custom mode starts today and ends one day (86400000 ms) later; later start picks
                // are checked against this end.
                startTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                endTime = DateUtil.getDateToString(System.currentTimeMillis() + 86400000, "yyyy-MM-dd");
                tvSelectWhere.setText(startTime);
                tvSelectWhereEnd.setText(endTime);
                getData(true);
                break;
            case R.id.tv_select_week:
                selectType = "week";
                initViewData();
                setSelect();
                // Week runs from seven days before now (7 × 86400000 = 604800000 ms, within int
                // range) to today.
                endTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                startTime = DateUtil.getDateToString(System.currentTimeMillis() - 86400000 * 7, "yyyy-MM-dd");
                tvSelectWhere.setText(startTime + "至" + endTime);
                getData(true);
                break;
            case R.id.tv_select_day:
                selectType = "day";
                initViewData();
                setSelect();
                // Day mode sets only the start date; endTime stays empty from initViewData.
                startTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                tvSelectWhere.setText(startTime);
                getData(true);
                break;
            case R.id.tv_select_month:
                selectType = "month";
                initViewData();
                setSelect();
                // Month mode sends only the year and month, in "yyyy-MM" form.
                startTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM");
                tvSelectWhere.setText(startTime);
                getData(true);
                break;
            // Both pickers get the current mode, which decides whether the day column is shown.
            case R.id.tv_select_where:
                initDateDialog(selectType, "选择日期");
                break;
            case R.id.tv_select_where_end:
                initDateDialogEnd(selectType, "选择日期");
                break;
        }
    }

    /**
     * Gives the tab matching selectType a blue background with white text, and every other tab a
     * white background with blue text. The five checks are independent, so a mode outside the five
     * leaves all tabs white.
     */
    private void setSelect() {
        if ("all".equalsIgnoreCase(selectType)) {
            tvSelectAll.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectAll.setTextColor(getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectAll.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectAll.setTextColor(ContextCompat.getColor(getContext(), R.color.color_225CF0));
        }
        if ("day".equalsIgnoreCase(selectType)) {
            tvSelectDay.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectDay.setTextColor(getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectDay.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectDay.setTextColor(ContextCompat.getColor(getContext(), R.color.color_225CF0));
        }
        if ("week".equalsIgnoreCase(selectType)) {
            tvSelectWeek.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectWeek.setTextColor(getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectWeek.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectWeek.setTextColor(ContextCompat.getColor(getContext(), R.color.color_225CF0));
        }
        if ("month".equalsIgnoreCase(selectType)) {
            tvSelectMonth.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectMonth.setTextColor(getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectMonth.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectMonth.setTextColor(ContextCompat.getColor(getContext(), R.color.color_225CF0));
        }
        if ("diy".equalsIgnoreCase(selectType)) {
            tvSelectCustom.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectCustom.setTextColor(getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectCustom.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectCustom.setTextColor(ContextCompat.getColor(getContext(), R.color.color_225CF0));
        }
    }

    /**
     * Clears both date labels and fields, then shows the date controls for the mode. All time
     * shows none; day, week and month show only the start label; diy shows the start label, the
     * tips label and the end label.
     */
    public void initViewData() {
        tvSelectWhere.setText("");
        tvSelectWhereEnd.setText("");
        endTime = "";
        startTime = "";
        if ("all".equalsIgnoreCase(selectType)) {
            tvSelectWhere.setVisibility(View.GONE);
            tvSelectWhereTips.setVisibility(View.GONE);
            tvSelectWhereEnd.setVisibility(View.GONE);
            rlSelectWhere.setVisibility(View.GONE);
        } else if ("day".equalsIgnoreCase(selectType) || "week".equalsIgnoreCase(selectType) ||
                "month".equalsIgnoreCase(selectType)) {
            tvSelectWhere.setVisibility(View.VISIBLE);
            tvSelectWhereTips.setVisibility(View.GONE);
            tvSelectWhereEnd.setVisibility(View.GONE);
            rlSelectWhere.setVisibility(View.VISIBLE);
        } else if ("diy".equalsIgnoreCase(selectType)) {
            tvSelectWhere.setVisibility(View.VISIBLE);
            tvSelectWhereTips.setVisibility(View.VISIBLE);
            tvSelectWhereEnd.setVisibility(View.VISIBLE);
            rlSelectWhere.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择使用时间
     */
    private void initDateDialog(String SelectType, String title) {
        // The flags choose which picker columns show, in the order of the labels below (year,
        // month, day, hour, minute, second); month mode drops the day column.
        boolean[] type = {true, true, true, false, false, false};
        if ("month".equalsIgnoreCase(SelectType)) {
            type = new boolean[]{true, true, false, false, false, false};
        }
        Calendar selectedDate = Calendar.getInstance();// 系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The pick range runs from 1 February 2010 to the current time, and the picker opens on
        // now. Calendar months count from zero, hence startMonth - 1.
        int startYear = 2010;
        int startMonth = 2;
        startDate.set(startYear, startMonth - 1, 1);
        TimePickerView pvTime = new TimePickerView(
                new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The callback reads the field selectType at pick time, not the SelectType
                        // argument.
                        if ("day".equalsIgnoreCase(selectType)) {
                            startTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                            tvSelectWhere.setText(startTime);
                        } else if ("week".equalsIgnoreCase(selectType)) {
                            // In week mode the picked date becomes the end, and the start is set
                            // seven days before it.
                            endTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                            startTime = DateUtil.getDateToString(date.getTime() - 86400000 * 7, "yyyy-MM-dd");
                            tvSelectWhere.setText(startTime + " 至 " + endTime);
                        } else if ("month".equalsIgnoreCase(selectType)) {
                            startTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM");
                            tvSelectWhere.setText(startTime);
                        } else if ("diy".equalsIgnoreCase(selectType)) {
                            // In custom mode a start on or after the current end is refused with a
                            // toast and no request is sent; endTime was set when the custom tab
                            // was chosen.
                            long endDate = DateUtil.getStringToDate(endTime, "yyyy-MM-dd");
                            if (endDate <= date.getTime()) {
                                toast("起始时间要大于终始时间");
                                return;
                            }
                            startTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                            tvSelectWhere.setText(startTime);
                        }
                        // Every accepted pick reloads at once; a refused custom pick has already
                        // returned above.
                        getData(true);
                    }

                    @Override
                    public void onTimeCancle() {
                    }
                }).setType(type).setContentSize(15).setTitleSize(18).setTitleText(title).setTitleColor(getResources().getColor(R.color.color_333333))
                        .setSubmitColor(getResources().getColor(R.color.color_333333))
                        .setCancelColor(getResources().getColor(R.color.color_333333)).setOutSideCancelable(true)
                        .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF)).isCyclic(true)
                        .setDate(selectedDate).setRangDate(startDate, endDate).setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false).isDialog(false));
        pvTime.show();
    }

    /**
     * Picks the custom end date with the same columns and range as initDateDialog; the end label
     * is visible only in diy mode.
     */
    private void initDateDialogEnd(String SelectType, String title) {
        boolean[] type = {true, true, true, false, false, false};
        if ("month".equalsIgnoreCase(SelectType)) {
            type = new boolean[]{true, true, false, false, false, false};
        }
        Calendar selectedDate = Calendar.getInstance();// 系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int startYear = 2010;
        int startMonth = 2;
        startDate.set(startYear, startMonth - 1, 1);
        TimePickerView pvTime = new TimePickerView(
                new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // An end on or before the current start is refused with a toast; startTime
                        // is parsed as "yyyy-MM-dd", the format set in custom mode.
                        long startDate = DateUtil.getStringToDate(startTime, "yyyy-MM-dd");
                        if (startDate >= date.getTime()) {
                            toast("终始时间要大于起始时间");
                            return;
                        }
                        // Only an accepted end is stored, shown and sent.
                        endTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                        tvSelectWhereEnd.setText(endTime);
                        getData(true);
                    }

                    @Override
                    public void onTimeCancle() {
                    }
                }).setType(type).setContentSize(15).setTitleSize(18).setTitleText(title).setTitleColor(getResources().getColor(R.color.color_333333))
                        .setSubmitColor(getResources().getColor(R.color.color_333333))
                        .setCancelColor(getResources().getColor(R.color.color_333333)).setOutSideCancelable(true)
                        .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF)).isCyclic(true)
                        .setDate(selectedDate).setRangDate(startDate, endDate).setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false).isDialog(false));
        pvTime.show();
    }
}
