/*
 * Shows replenishment order statistics for one agent as a totals header, a four-row legend and a
 * pie chart, filtered by a time range the user picks with tab buttons and date pickers. The agent
 * id comes from the fragment arguments. The range lives in the shared fields selectType, startTime
 * and endTime, which the tab handler, the picker callbacks and getData all read or write. getData
 * packs those fields into a request map for the presenter, whose reply comes back through
 * dataTotalSuccess or dataTotalFail, and both of those end the pull-to-refresh animation.
 * Pull-to-refresh and the first visible load ask for no loading view, while tab and picker actions
 * ask for one.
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

/**
 * Implements its own view interface, so the presenter's results are delivered straight back into
 * this fragment.
 */
public class RegionalReplenishmentOrderFragment extends BaseFragment<RegionalReplenishmentOrderPresenter, IRegionalReplenishmentOrderView> implements IRegionalReplenishmentOrderView {
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_select_day)
    TextView tvSelectDay;
    @BindView(R.id.tv_select_week)
    TextView tvSelectWeek;
    @BindView(R.id.tv_select_month)
    TextView tvSelectMonth;
    @BindView(R.id.tv_select_custom)
    TextView tvSelectCustom;
    @BindView(R.id.tv_select_where)
    TextView tvSelectWhere;
    @BindView(R.id.tv_cumulative_deal)
    TextView tvCumulativeDeal;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.pic_chart)
    PieChart picChart;
    @BindView(R.id.rv_legend)
    RecyclerView rvLegend;
    @BindView(R.id.broker_refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initRecyclerView and refilled with four legend rows on each successful load that
     * has orders.
     */
    LegendAdapter mLegendAdapter;
    @BindView(R.id.order_empty_view)
    View emptyView;
    @BindView(R.id.tv_select_where_end)
    TextView tvSelectWhereEnd;
    @BindView(R.id.rl_select_where)
    LinearLayout rlSelectWhere;
    @BindView(R.id.tv_select_where_tips)
    TextView tvSelectWhereTips;
    @BindView(R.id.ll_item)
    LinearLayout llItem;

    /**
     * Sent as agent_id. It is empty until initView copies in the "id" argument.
     */
    public String id = "";
    public String selectType = "all";//all 全部,day日,week周,month月,diy自定义
    /**
     * Date bounds are kept as text, "yyyy-MM-dd" for day, week and custom and "yyyy-MM" for month.
     * They are empty whenever a bound does not apply.
     */
    public String startTime = "";
    public String endTime = "";

    /**
     * Stores the agent id under the "id" key, the same key initView reads back.
     */
    public static BaseFragment newInstance(String id) {
        RegionalReplenishmentOrderFragment fragment = new RegionalReplenishmentOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_regional_replenishment_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Binding has to come first because the setup helpers below use the bound views.
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);

        initRefreshLayout();
        initRecyclerView();
        // getArguments is only non-null when the fragment was built through newInstance or given
        // arguments some other way.
        id = getArguments().getString("id");
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvLegend.setLayoutManager(layoutManager);
        mLegendAdapter = new LegendAdapter();
        rvLegend.setAdapter(mLegendAdapter);
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_C7C7CE).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        // Only pull-down refresh is used, since the reply is one statistics object rather than a
        // page of rows.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // A refresh reloads the current range without a loading view, and the spinner is stopped
        // in either result callback.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> getData(false));
    }

    /**
     * Builds the request from the current field values at call time, so callers must update
     * selectType and the dates before calling. Nothing is sent while mPresenter is null.
     */
    void getData(boolean showLoadingView) {
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("agent_id", id);
            map.put("times_type", selectType);
            map.put("start_time", startTime);
            map.put("end_time", endTime);
            map.put("type", "inventory");

            mPresenter.orderDataTotal(map, showLoadingView);
        }
    }

    @Override
    protected void initVisibleData() {
        // The first load uses whatever the range fields hold, which by default is "all" with empty
        // dates.
        getData(false);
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
    public void dataTotalFail() {
        // Only the refresh animation stops, so the figures from the last successful load stay on
        // screen.
        refreshLayout.finishRefresh();
    }

    @Override
    public void dataTotalSuccess(RegionalStatisticsData data) {
        refreshLayout.finishRefresh();

        // With zero orders the chart and legend are hidden and the labels are reset, so figures
        // from a previous range do not linger.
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

            // The legend always lists these four statuses, even when a count is zero. It uses the
            // same colours in the same order as the pie slices.
            List<LegendEntity> list = new ArrayList<>();
            list.add(new LegendEntity(getResources().getColor(R.color.color_800EC7), "待付款 " + data.status0));
            list.add(new LegendEntity(getResources().getColor(R.color.color_e89200), "待发货 " + data.status1));
            list.add(new LegendEntity(getResources().getColor(R.color.color_41B035), "待收货 " + data.status2));
            list.add(new LegendEntity(getResources().getColor(R.color.color_225CF0), "已完成 " + data.status5));
            // The list is replaced and the adapter is told to redraw every row.
            mLegendAdapter.setNewData(list);
            mLegendAdapter.notifyDataSetChanged();

            // The total price goes through FixValues.formatDouble2 and gets a ¥ prefix, while the
            // order count is shown as is.
            tvCumulativeDeal.setText(String.format("¥%s", FixValues.formatDouble2(data.total_price)));
            tvAllOrder.setText(String.format("%s", String.valueOf(data.total_order)));
            initPicChart(data);
        }
    }

    private void initPicChart(RegionalStatisticsData data) {
        List<PieEntry> entries = new ArrayList<>();

        // Multiplying by 100 and then dividing by 100.0f just turns the count into a float, for
        // example 8 orders give 800 / 100.0f = 8.0f. This makes the slice divisions below floating
        // point instead of integer.
        float total = data.total_order * 100 / 100.0f;

        ArrayList<Integer> colors = new ArrayList<>();
        // Only positive counts get a slice, and each slice adds its colour at the same moment so
        // the two lists stay index-aligned. For example status0 = 3 and status5 = 5 out of 8 give
        // two slices, 37.5 and 62.5, with the first and fourth colours.
        if (data.status0 > 0) {
            colors.add(getResources().getColor(R.color.color_800EC7));
            entries.add(new PieEntry(data.status0 / total * 100, ""));
        }

        if (data.status1 > 0) {
            colors.add(getResources().getColor(R.color.color_e89200));
            entries.add(new PieEntry(data.status1 / total * 100, ""));
        }

        if (data.status2 > 0) {
            colors.add(getResources().getColor(R.color.color_41B035));
            entries.add(new PieEntry(data.status2 / total * 100, ""));
        }

        if (data.status5 > 0) {
            colors.add(getResources().getColor(R.color.color_225CF0));
            entries.add(new PieEntry(data.status5 / total * 100, ""));
        }

        // The colours are applied to the entries by list position. The slice labels are empty, so
        // only the values are drawn on the chart.
        PieDataSet dataSet = new PieDataSet(entries, "数据统计");
        dataSet.setColors(colors);

        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(true);
        // The entries are already scaled to 0 to 100, so the formatter only adds the percent sign
        // to each value.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(12f);
        pieData.setValueTextColor(getResources().getColor(R.color.color_FFFFFF));
        // An empty description stops the chart from drawing its default description text.
        Description description = new Description();
        description.setText("");

        picChart.setDescription(description);
        // The library legend is turned off because the RecyclerView legend takes its place.
        picChart.getLegend().setEnabled(false);
        picChart.setDrawHoleEnabled(true); // 设置 false 显示的就是 PieChart
        picChart.setHoleRadius(40f); // 空心半径

        // A radius of zero removes the translucent ring that would otherwise surround the hole.
        picChart.setTransparentCircleRadius(0f);
        picChart.setData(pieData);
        // invalidate forces a redraw with the new data set.
        picChart.invalidate();
    }

    @OnClick({R.id.tv_select_all, R.id.tv_select_custom, R.id.tv_select_day, R.id.tv_select_month, R.id.tv_select_week, R.id.tv_select_where, R.id.tv_select_where_end})
    public void onClick(View view) {
        // Each tab case sets selectType before calling initViewData and setSelect, because both
        // read it. Dates are assigned only after initViewData, because it clears them. Swapping
        // either order would highlight the wrong tab or send empty dates.
        switch (view.getId()) {
            case R.id.tv_select_all:
                selectType = "all";
                initViewData();
                setSelect();
                getData(true);
                break;
            case R.id.tv_select_custom:
                selectType = "diy";
                initViewData();
                setSelect();
                startTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                // Adding 86,400,000 ms gives tomorrow's date, so custom mode starts as a range
                // from today to tomorrow.
                endTime = DateUtil.getDateToString(System.currentTimeMillis() + 60 * 60 * 24 * 1000, "yyyy-MM-dd");
                tvSelectWhere.setText(startTime);
                tvSelectWhereEnd.setText(endTime);
                getData(true);
                break;
            case R.id.tv_select_day:
                selectType = "day";
                initViewData();
                setSelect();
                // Day mode sends only a start date, and end_time goes out empty after initViewData
                // cleared it.
                startTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                tvSelectWhere.setText(startTime);

                getData(true);
                break;
            case R.id.tv_select_month:
                selectType = "month";
                initViewData();
                setSelect();
                // Month mode formats the start as "yyyy-MM", so start_time carries only the year
                // and month.
                startTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM");
                tvSelectWhere.setText(startTime);
                getData(true);
                break;
            case R.id.tv_select_week:
                selectType = "week";
                initViewData();
                setSelect();
                endTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                // 60*60*24*1000*7 = 604,800,000 ms, which still fits in an int, so start is the
                // date seven days back. For example, today the 15th gives a range from the 8th to
                // the 15th.
                startTime = DateUtil.getDateToString(System.currentTimeMillis() - 60 * 60 * 24 * 1000 * 7, "yyyy-MM-dd");
                tvSelectWhere.setText(startTime + "至" + endTime);
                getData(true);
                break;

            // These two labels only open pickers, and any request is sent from the picker
            // callbacks.
            case R.id.tv_select_where:
                initDateDialog(selectType, "选择日期");
                break;

            case R.id.tv_select_where_end:
                initDateDialogEnd(selectType, "选择日期");
                break;
        }
    }

    /**
     * Compares selectType case-insensitively against each of the five tabs and paints that tab
     * blue and the others white. A value matching none of them leaves all five white.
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
     * Clears both dates and both labels, then shows the range row for the mode. Nothing is shown
     * for all, only the start for day, week and month, and start, separator tip and end for diy.
     * An unknown mode keeps the previous visibility.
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
        } else if ("day".equalsIgnoreCase(selectType) || "week".equalsIgnoreCase(selectType) || "month".equalsIgnoreCase(selectType)) {//日,周,月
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

    private void initDateDialog(String sType, String title) {
        // The six flags pick the picker wheels in the order year, month, day, hour, minute,
        // second, and month mode drops the day wheel.
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        if ("month".equalsIgnoreCase(sType)) {
            type = new boolean[]{true, true, false, false, false, false};
        }

        //控制起始时间
        Calendar selectedDate;
        // The range ends at the current moment, so future dates cannot be picked, and the picker
        // opens on today.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate = Calendar.getInstance();
        startDate.set(2010, 1, 1);
        TimePickerView pvTime = new TimePickerView(new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Branches on the selectType field at the moment of selection, not on the sType
                // argument.
                if ("day".equalsIgnoreCase(selectType)) {
                    startTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                    tvSelectWhere.setText(startTime);
                } else if ("week".equalsIgnoreCase(selectType)) {
                    endTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                    // In week mode the picked date becomes the end of the range, and the start is
                    // the date seven days earlier.
                    startTime = DateUtil.getDateToString(date.getTime() - 60 * 60 * 24 * 1000 * 7, "yyyy-MM-dd");
                    tvSelectWhere.setText(startTime + " 至 " + endTime);
                } else if ("month".equalsIgnoreCase(selectType)) {
                    startTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM");
                    tvSelectWhere.setText(startTime);
                } else if ("diy".equalsIgnoreCase(selectType)) {
                    // A custom start is kept only if it falls before the current end date parsed
                    // from endTime. A rejected pick shows a toast and sends no request.
                    long endTimeStr = DateUtil.getStringToDate(endTime, "yyyy-MM-dd");
                    if (endTimeStr <= date.getTime()) {
                        toast("起始时间要大于终始时间");
                        return;
                    }

                    startTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                    tvSelectWhere.setText(startTime);
                }
                // Every pick that is not rejected reloads, including in modes where none of the
                // branches above changed the fields.
                getData(true);
            }

            @Override
            public void onTimeCancle() {
            }
        })/*时间选择对话框监听*/.setType(type).setContentSize(15)/*滚轮文字大小*/.setTitleSize(18)/*标题文字大小*/.setTitleText(title)/*标题文字*/.setTitleColor(getResources().getColor(R.color.color_333333))/*标题文字颜色*/.setSubmitColor(getResources().getColor(R.color.color_333333))/*确定按钮文字颜色*/.setCancelColor(getResources().getColor(R.color.color_333333))/*取消按钮文字颜色*/.setOutSideCancelable(true)/*点击屏幕，点在控件外部范围时，是否取消显示*/
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))/*标题背景颜色*/.isCyclic(true)/*是否循环滚动*/.setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)/*起始终止年月日设定*/.setLabel("年", "月", "日", "时", "分", "秒")/*默认设置为年月日时分秒*/.isCenterLabel(false)/*是否只显示中间选中项的label文字，false则每项item全部都带有label。*/.isDialog(false)/*是否显示为对话框样式*/);

        pvTime.show();
    }

    /**
     * Opens the end-date picker from the end label, which initViewData shows only in diy mode.
     */
    private void initDateDialogEnd(String sType, String title) {
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        if ("month".equalsIgnoreCase(sType)) {
            type = new boolean[]{true, true, false, false, false, false};
        }

        //控制起始时间
        Calendar selectedDate;
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate = Calendar.getInstance();
        startDate.set(2010, 1, 1);
        TimePickerView pvTime = new TimePickerView(new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Parses the current start date. An end on or before it is rejected with a toast,
                // which leaves endTime and the data unchanged.
                long endTimeStr = DateUtil.getStringToDate(startTime, "yyyy-MM-dd");
                if (endTimeStr >= date.getTime()) {
                    toast("终始时间要大于起始时间");
                    return;
                }

                endTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                tvSelectWhereEnd.setText(endTime);
                getData(true);
            }

            @Override
            public void onTimeCancle() {
            }
        })/*时间选择对话框监听*/.setType(type).setContentSize(15)/*滚轮文字大小*/.setTitleSize(18)/*标题文字大小*/.setTitleText(title)/*标题文字*/.setTitleColor(getResources().getColor(R.color.color_333333))/*标题文字颜色*/.setSubmitColor(getResources().getColor(R.color.color_333333))/*确定按钮文字颜色*/.setCancelColor(getResources().getColor(R.color.color_333333))/*取消按钮文字颜色*/.setOutSideCancelable(true)/*点击屏幕，点在控件外部范围时，是否取消显示*/
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))/*标题背景颜色*/.isCyclic(true)/*是否循环滚动*/.setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)/*起始终止年月日设定*/.setLabel("年", "月", "日", "时", "分", "秒")/*默认设置为年月日时分秒*/.isCenterLabel(false)/*是否只显示中间选中项的label文字，false则每项item全部都带有label。*/.isDialog(false)/*是否显示为对话框样式*/);

        // Shows the picker, and a confirmed choice flows back through the callback above.
        pvTime.show();
    }
}
