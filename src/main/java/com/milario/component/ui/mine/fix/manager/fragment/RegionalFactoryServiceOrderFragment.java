/*
 * Shows order statistics for one factory. A row of filter tabs picks a period (all, day, week,
 * month or custom range), and the period and factory id are sent to the presenter. The
 * loadOrdersSuccess callback fills a pie chart, a legend list and two totals. The fields
 * selectType, startTime and endTime hold the filter state: onClick and the two date-picker
 * callbacks write them, and getData reads them into the request map. Every filter tap runs
 * initViewData, then setSelect, then sets default times, then fetches; initViewData must come
 * first because it clears both times.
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
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalStatisticsOrderData;
import com.milario.component.ui.mine.fix.manager.presenter.RegionalFactoryServiceOrderPresenter;
import com.milario.component.ui.mine.fix.manager.view.IRegionalFactoryServiceOrderView;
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

public class RegionalFactoryServiceOrderFragment extends BaseFragment<RegionalFactoryServiceOrderPresenter, IRegionalReplenishmentOrderView> implements IRegionalFactoryServiceOrderView {

    @BindView(R.id.ll_item)
    LinearLayout llItem;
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
    @BindView(R.id.rv_legend)
    RecyclerView rvLegend;
    @BindView(R.id.order_empty_view)
    View emptyView;

    @BindView(R.id.pic_chart)
    PieChart picChart;
    @BindView(R.id.broker_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_select_where)
    TextView tvSelectWhere;
    @BindView(R.id.tv_select_where_tips)
    TextView tvSelectWhereTips;
    @BindView(R.id.tv_select_where_end)
    TextView tvSelectWhereEnd;
    @BindView(R.id.rl_select_where)
    LinearLayout rlSelectWhere;
    @BindView(R.id.tv_cumulative_deal)
    TextView tvCumulativeDeal;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    /**
     * Factory id read from the fragment arguments in initView; it is sent as factory_id on every
     * request.
     */
    public String id = "";

    /**
     * Active filter: "" for all, or "day", "week", "month" or "diy" for the custom range. It
     * drives tab styling, which range views are visible, picker columns and how a picked date is
     * stored.
     */
    public String selectType = "";

    /**
     * Period bounds sent as start and end. They are "yyyy-MM-dd" strings, or "yyyy-MM" for start
     * in month mode. A bound stays empty when the mode does not use it, for example end in day and
     * month mode, and both in all mode.
     */
    public String startTime = "";
    public String endTime = "";

    /**
     * Legend rows under the pie chart, one per status, rebuilt on each successful load.
     */
    LegendAdapter mLegendAdapter;

    /**
     * The id travels in the arguments Bundle under "id", which initView reads back. Create the
     * fragment through this method so that getArguments() is non-null there.
     */
    public static BaseFragment newInstance(String id){
        RegionalFactoryServiceOrderFragment fragment = new RegionalFactoryServiceOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_regional_service_order;
    }

    @Override
    protected void initView() {
        // Binding must run before the helpers below, since they touch the bound views
        // refreshLayout and rvLegend.
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);
        initRefreshLayout();
        initRecyclerView();
        id = getArguments().getString("id");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Class getPresenterClass() {
        return RegionalFactoryServiceOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IRegionalFactoryServiceOrderView.class;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvLegend.setLayoutManager(linearLayoutManager);
        mLegendAdapter = new LegendAdapter();
        rvLegend.setAdapter(mLegendAdapter);
    }

    /**
     * Only pull-down refresh is enabled; load-more and overscroll are off, because a single
     * statistics summary is fetched, not a paged list.
     */
    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setDrawableArrowSize(12f).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_C7C7CE).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableArrowSize(12f).setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // A pull reissues the request with the current filter, passing false where filter taps
        // pass true.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getData(false);
        });
    }

    /**
     * Builds the request from the shared filter fields and hands it to the presenter. Nothing is
     * sent while mPresenter is null. Empty strings are sent for unused bounds rather than leaving
     * keys out.
     */
    void getData(boolean isRefresh){
        if (mPresenter != null){
            Map<String, String> map = new HashMap<>();
            map.put("type", "1");
            // status carries the filter mode itself, so the server receives "", "day", "week",
            // "month" or "diy" together with the matching start and end.
            map.put("status", selectType);
            map.put("factory_id", id);
            map.put("start", startTime);
            map.put("end", endTime);
            mPresenter.orderDataTotal(map, isRefresh);
        }
    }

    /**
     * The first fetch happens here, not in initData, using whatever filter is current (initially
     * all, with empty bounds).
     */
    @Override
    protected void initVisibleData() {
        getData(false);
    }

    /**
     * Called only from loadOrdersSuccess after count has been checked non-zero, so the divisions
     * below never divide by zero.
     */
    private void initPicChart(RegionalStatisticsOrderData data){
        List<PieEntry> pieEntries = new ArrayList<>();
        // Multiplying by 100 and dividing by 100 leaves all equal to count as a float. For
        // example, count 8 gives all 8.0.
        float count = data.count;
        count *= 100f;
        float all = count / 100;

        ArrayList<Integer> colors = new ArrayList<>();

        // Each status adds a slice only when positive, and a color is pushed in the same branch so
        // color index i always matches slice i. Each value is the status as a percent of count:
        // with status1 2 and count 8, the slice value is 2 / 8.0 * 100 = 25.
        if (data.status1 > 0) {
            colors.add(getResources().getColor(R.color.color_800EC7));
            pieEntries.add(new PieEntry(((float) data.status1 / all) *100f, ""));
        }
        if (data.status2 > 0) {
            colors.add(getResources().getColor(R.color.color_e89200));
            pieEntries.add(new PieEntry(((float)data.status2 / all) *100f, ""));
        }
        if (data.status5 > 0) {
            colors.add(getResources().getColor(R.color.color_225CF0));
            pieEntries.add(new PieEntry(((float)data.status5 / all) *100f, ""));
        }
        if (data.status6 > 0) {
            colors.add(getResources().getColor(R.color.color_D51F24));
            pieEntries.add(new PieEntry(((float)data.status6 / all) *100f, ""));
        }


        // The data-set label is never shown, because the chart legend is disabled below and the
        // RecyclerView legend is used instead.
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "数据统计");
        pieDataSet.setColors(colors);

        PieData pieData = new PieData(pieDataSet);

        pieData.setDrawValues(true);
        // The slice values are already percentages, so the formatter only adds the percent sign to
        // them for display.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(12f);
        pieData.setValueTextColor(getResources().getColor(R.color.color_FFFFFF));

        Description description = new Description();
        description.setText("");
        picChart.setDescription(description);
        picChart.getLegend().setEnabled(false);
        // A donut with a hole at 40% of the radius and no translucent ring around the hole.
        picChart.setDrawHoleEnabled(true);
        picChart.setHoleRadius(40f);
        picChart.setTransparentCircleRadius(0f);
        picChart.setData(pieData);
        picChart.invalidate();
    }

    /**
     * The five period tabs share one pattern: set selectType, reset range views and times, restyle
     * the tabs, fill default bounds, then fetch with true. The two range texts instead open a date
     * picker for the start or end bound.
     */
    @OnClick({R.id.tv_select_all, R.id.tv_select_custom, R.id.tv_select_day, R.id.tv_select_month, R.id.tv_select_week, R.id.tv_select_where, R.id.tv_select_where_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                selectType = "";
                initViewData();
                setSelect();
                getData(true);
                break;
            case R.id.tv_select_custom:
                selectType = "diy";
                initViewData();
                setSelect();
                // The custom range defaults to today through tomorrow; 86400000 is the number of
                // milliseconds in one day.
                startTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                endTime = DateUtil.getDateToString(System.currentTimeMillis()+(86400000L*1L), "yyyy-MM-dd");
                tvSelectWhere.setText(startTime);
                tvSelectWhereEnd.setText(endTime);
                getData(true);
                break;
            case R.id.tv_select_day:
                selectType = "day";
                initViewData();
                setSelect();
                // Day mode uses only startTime; endTime stays empty after initViewData.
                startTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                tvSelectWhere.setText(startTime);
                getData(true);
                break;
            case R.id.tv_select_month:
                selectType = "month";
                initViewData();
                setSelect();
                // Month mode sends just year and month as the start.
                startTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM");
                tvSelectWhere.setText(startTime);
                getData(true);
                break;
            case R.id.tv_select_week:
                selectType = "week";
                initViewData();
                setSelect();
                // The week is the seven days back from today: end is today and start is 7 ×
                // 86400000 ms earlier. Both are shown in the one start text.
                endTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                startTime = DateUtil.getDateToString(System.currentTimeMillis() - (86400000L*7L), "yyyy-MM-dd");
                tvSelectWhere.setText(startTime+"至"+endTime);
                getData(true);
                break;
            // The start text is visible only in the four non-all modes, so the picker always opens
            // with a period mode active.
            case R.id.tv_select_where:
                initDateDialog(selectType, "选择日期");
                break;
            case R.id.tv_select_where_end:
                initDateDialogEnd(selectType, "选择日期");
                break;
        }
    }

    /**
     * Highlights exactly the tab matching selectType (blue background, white text) and resets the
     * other four to white with blue text. An unknown value would leave none highlighted.
     */
    private void setSelect(){
        if ("".equalsIgnoreCase(selectType)) {
            tvSelectAll.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectAll.setTextColor(getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectAll.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectAll.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_225CF0));
        }
        if ("day".equalsIgnoreCase(selectType)) {
            tvSelectDay.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectDay.setTextColor(getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectDay.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectDay.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_225CF0));
        }
        if ("week".equalsIgnoreCase(selectType)) {
            tvSelectWeek.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectWeek.setTextColor(getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectWeek.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectWeek.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_225CF0));
        }
        if ("month".equalsIgnoreCase(selectType)) {
            tvSelectMonth.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectMonth.setTextColor(getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectMonth.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectMonth.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_225CF0));
        }
        if ("diy".equalsIgnoreCase(selectType)) {
            tvSelectCustom.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectCustom.setTextColor(getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectCustom.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectCustom.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_225CF0));
        }
    }

    /**
     * Clears both bounds and their texts, then shows only the range views the mode needs. In all
     * mode the whole range row is hidden. Day, week and month show only the start text. Custom
     * also shows the tips text and the end text.
     */
    public void initViewData() {
        tvSelectWhere.setText("");
        tvSelectWhereEnd.setText("");
        endTime = "";
        startTime = "";
        if ("".equalsIgnoreCase(selectType)) {
            tvSelectWhere.setVisibility(View.GONE);
            tvSelectWhereTips.setVisibility(View.GONE);
            tvSelectWhereEnd.setVisibility(View.GONE);
            rlSelectWhere.setVisibility(View.GONE);
        } else {
            if ("day".equalsIgnoreCase(selectType) || "week".equalsIgnoreCase(selectType) || "month".equalsIgnoreCase(selectType)) {
                tvSelectWhere.setVisibility(View.VISIBLE);
                tvSelectWhereTips.setVisibility(View.GONE);
                tvSelectWhereEnd.setVisibility(View.GONE);
                rlSelectWhere.setVisibility(View.VISIBLE);
            }
            if ("diy".equalsIgnoreCase(selectType)) {
                tvSelectWhere.setVisibility(View.VISIBLE);
                tvSelectWhereTips.setVisibility(View.VISIBLE);
                tvSelectWhereEnd.setVisibility(View.VISIBLE);
                rlSelectWhere.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Start-date picker. currentType chooses only the wheel columns; the callback branches on the
     * selectType field as it is when the date is picked.
     */
    private void initDateDialog(String currentType, String title) {
        // The flags switch the year, month, day, hour, minute and second wheels on or off. Dates
        // use the first three; month mode drops the day wheel.
        boolean[] type = new boolean[]{true, true, true, false, false, false};

        if ("month".equalsIgnoreCase(currentType)) {
            type = new boolean[]{true, true, false, false, false, false};

        }
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Earliest pickable date; the month argument of Calendar.set counts from zero. The latest
        // is now, from endDate.
        startDate.set(2010, 1, 1);

        TimePickerView pvTime = new TimePickerView(new TimePickerView.Builder(this.getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // How a picked date is stored follows the mode. Day stores it as start. Week
                // treats it as the end and sets start seven days earlier. Month keeps only year
                // and month. Custom replaces only the start.
                if ("day".equalsIgnoreCase(selectType)) {
                    startTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                    tvSelectWhere.setText(startTime);
                } else if ("week".equalsIgnoreCase(selectType)) {
                    endTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                    startTime = DateUtil.getDateToString(date.getTime() - (86400000L*7L), "yyyy-MM-dd");
                    tvSelectWhere.setText(startTime + " 至 " + endTime);
                } else if ("month".equalsIgnoreCase(selectType)) {
                    startTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM");
                    tvSelectWhere.setText(startTime);
                } else if ("diy".equalsIgnoreCase(selectType)) {
                    // In custom mode the start must fall before the current end. If the parsed end
                    // is at or before the picked date, a toast is shown and the method returns, so
                    // neither startTime nor the request changes.
                    Long endLong = DateUtil.getStringToDate(endTime, "yyyy-MM-dd");
                    if (endLong <= date.getTime()) {
                        toast("起始时间要大于终始时间");
                        return;
                    }
                    startTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                    tvSelectWhere.setText(startTime);
                }
                // Any accepted pick triggers a fresh fetch with the updated bounds.
                getData(true);
            }

            @Override
            public void onTimeCancle() {

            }
        })
                .setType(type)//"年月日时分秒"的显示与否
                .setContentSize(15)//设置滚轮文字大小
                .setTitleSize(18)//设置标题文字大小
                .setTitleText(title)//设置标题文字
                .setTitleColor(getResources().getColor(R.color.color_333333))//设置标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.color_333333))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_333333))//取消按钮文字颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))//标题背景颜色
                .isCyclic(true)//是否循环滚动
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//单位为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false));//是否显示为对话框样式
        pvTime.show();
    }

    /**
     * End-date picker, reachable only from the end text, which initViewData shows only in custom
     * mode. The parameter shadows the selectType field and serves only to choose the wheel
     * columns.
     */
    private void initDateDialogEnd(String selectType, String title) {
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        if ("month".equalsIgnoreCase(selectType)) {
            type = new boolean[]{true, true, false, false, false, false};

        }
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2010, 1, 1);

        TimePickerView pvTime = new TimePickerView(new TimePickerView.Builder(this.getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked end must fall after the stored start. If it does not, a toast is
                // shown and endTime and the request stay unchanged.
                Long startLong = DateUtil.getStringToDate(startTime, "yyyy-MM-dd");
                if (startLong >= date.getTime()) {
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
        })
                .setType(type)//"年月日时分秒"的显示与否
                .setContentSize(15)//设置滚轮文字大小
                .setTitleSize(18)//设置标题文字大小
                .setTitleText(title)//设置标题文字
                .setTitleColor(getResources().getColor(R.color.color_333333))//设置标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.color_333333))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_333333))//取消按钮文字颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))//标题背景颜色
                .isCyclic(true)//是否循环滚动
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//单位为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false));//是否显示为对话框样式
        pvTime.show();
    }

    /**
     * With no data or a zero count, the empty view replaces the chart and legend and both totals
     * show zero. Returning here keeps initPicChart from dividing by zero.
     */
    @Override
    public void loadOrdersSuccess(RegionalStatisticsOrderData data) {
        if (data == null || data.count == 0){
            picChart.setVisibility(View.GONE);
            rvLegend.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);

            tvCumulativeDeal.setText("\u00A50.00");
            tvAllOrder.setText("0单");
            return;
        }
        emptyView.setVisibility(View.GONE);
        picChart.setVisibility(View.VISIBLE);
        rvLegend.setVisibility(View.VISIBLE);
        // The legend always lists all four statuses with their counts, zeros included, while the
        // chart omits zero slices. Colors repeat those in initPicChart so rows match slices.
        List<LegendEntity> list = new ArrayList<>();
        list.add(new LegendEntity(getResources().getColor(R.color.color_800EC7), "待确认 "+data.status1));
        list.add(new LegendEntity(getResources().getColor(R.color.color_e89200), "待使用 "+data.status2));
        list.add(new LegendEntity(getResources().getColor(R.color.color_225CF0), "已完成 "+data.status5));
        list.add(new LegendEntity(getResources().getColor(R.color.color_D51F24), "已退款 "+data.status6));
        rvLegend.setFocusable(false);
        mLegendAdapter.setNewData(list);
        mLegendAdapter.notifyDataSetChanged();

        // The amount passes through FixValues.formatDouble2 before the currency sign is added; the
        // order count is shown raw with the unit appended.
        tvCumulativeDeal.setText(String.format("¥%s", FixValues.formatDouble2(data.total)));
        tvAllOrder.setText(String.format("%s单", String.valueOf(data.count)));

        // The chart is drawn last, once the views are visible and the legend and totals are set.
        initPicChart(data);
    }
}
