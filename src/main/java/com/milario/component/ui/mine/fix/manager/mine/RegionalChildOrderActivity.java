/*
 * Shows regional order statistics as a pie chart, a colour legend, a total amount and an order
 * count, filtered by order tab and by a time range. Tapping a range button or a tab updates the
 * shared fields status, startTime, endTime and selectIndex, and then calls refresh. refresh packs
 * those fields into a parameter map for the presenter, which answers through loadOrdersSuccess.
 * Range buttons must call initViewData before they set new dates, because initViewData clears both
 * dates. The two date pickers let the user change the range after that.
 */
package com.milario.component.ui.mine.fix.manager.mine;

import android.content.Context;
import android.graphics.Typeface;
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
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.ui.mine.fix.broker.adapter.LegendAdapter;
import com.milario.component.ui.mine.fix.broker.model.entity.LegendEntity;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalStatisticsOrderData;
import com.milario.component.ui.mine.fix.manager.presenter.RegionalChildOrderPresenterA;
import com.milario.component.ui.mine.fix.manager.view.IRegionalChildOrderViewA;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.component.widget.pickview.TimePickerView;
import com.milario.utils.DateUtil;
import com.milario.utils.FixValues;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the screen and the view interface its presenter reports back to, so
 * loadOrdersSuccess is the entry point for loaded data.
 */
public class RegionalChildOrderActivity extends BaseActivity<RegionalChildOrderPresenterA, IRegionalChildOrderViewA> implements IRegionalChildOrderViewA {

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
    @BindView(R.id.rl_select_where)
    LinearLayout rlSelectWhere;
    @BindView(R.id.tv_select_where)
    TextView tvSelectWhere;
    @BindView(R.id.tv_select_where_tips)
    TextView tvSelectWhereTips;
    @BindView(R.id.tv_select_where_end)
    TextView tvSelectWhereEnd;
    @BindView(R.id.order_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.pic_chart)
    PieChart picChart;
    @BindView(R.id.rv_legend)
    RecyclerView rvLegend;
    @BindView(R.id.tv_cumulative_deal)
    TextView tvCumulativeDeal;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.order_empty_view)
    View emptyView;
    @BindView(R.id.ll_item)
    LinearLayout llItem;

    /**
     * 0服务类订单  1补货类订单
     */
    int selectIndex = 1;
    /**
     * The empty string stands for the "all" range; initViewData and setSelect compare against
     * these exact values, so a new range name must be added to both.
     */
    String status = ""; //all\day\week\month\diy
    /**
     * Holds yyyy-MM-dd for day, week and diy, but only yyyy-MM for month; it is empty for the
     * "all" range.
     */
    String startTime = "";
    /**
     * Set only for week and diy; the other ranges leave it empty after initViewData, so the
     * request carries an empty end value.
     */
    String endTime = "";
    /**
     * Created in initRecyclerView and refilled on each successful load; it must exist before the
     * first result arrives.
     */
    LegendAdapter mLegendAdapter;

    /**
     * Binding must happen before any bound view is touched, and the indicator and legend adapter
     * must be set up before refresh, because the first result writes into them. The first load
     * uses the initial empty range and tab index 1, with no loading indicator.
     */
    @Override
    protected void initViews() {
        setAbContentView(R.layout.fragment_child_order);
        ButterKnife.bind(this);
        setTitleText("订单");
        initIndicator();
        initRecyclerView();
        refresh(false);
    }

    /**
     * Names the presenter type the base activity pairs with this screen; refresh reaches it
     * through mPresenter.
     */
    @Override
    protected Class getPresenterClass() {
        return RegionalChildOrderPresenterA.class;
    }

    /**
     * Names the view interface this activity implements, for the base activity.
     */
    @Override
    protected Class getViewClass() {
        return IRegionalChildOrderViewA.class;
    }

    @OnClick(value = {R.id.tv_select_all,R.id.tv_select_where_end, R.id.tv_select_day, R.id.tv_select_week, R.id.tv_select_month,
            R.id.tv_select_where, R.id.tv_select_custom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_all:
                status = "";
                initViewData();
                setSelect();
                refresh(true);
                break;
            case R.id.tv_select_day:
                status = "day";
                initViewData();
                setSelect();
                startTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                tvSelectWhere.setText(startTime);
                refresh(true);
                break;
            case R.id.tv_select_week:
                status = "week";
                initViewData();
                setSelect();
                endTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                // The week default spans from seven days ago to today, for example a query on the
                // 15th gives the 8th through the 15th. The multiplication is done in long
                // arithmetic because of the L suffix.
                startTime = DateUtil.getDateToString(System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000L), "yyyy-MM-dd");
                tvSelectWhere.setText(startTime + "至" + endTime);
                refresh(true);
                break;
            case R.id.tv_select_month:
                status = "month";
                initViewData();
                setSelect();
                // Month uses the yyyy-MM pattern, so the start value names a whole month and no
                // end is sent.
                startTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM");
                tvSelectWhere.setText(startTime);
                refresh(true);
                break;
            case R.id.tv_select_custom:
                status = "diy";
                initViewData();
                setSelect();
                startTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                // The custom default runs from today to tomorrow, so the start is already before
                // the end when the user first opens either picker.
                endTime = DateUtil.getDateToString((System.currentTimeMillis() + (24 * 60 * 60 * 1000L)), "yyyy-MM-dd");
                tvSelectWhere.setText(startTime);
                tvSelectWhereEnd.setText(endTime);
                refresh(true);
                break;
            case R.id.tv_select_where:
                // Passes the current range so the picker can drop its day column in month mode.
                initDateDialog(status, "选择日期");
                break;
            case R.id.tv_select_where_end:
                initDateDialogEnd(status, "选择日期");
            default:
                break;
        }
    }

    /**
     * A vertical list whose rows are supplied as LegendEntity objects in loadOrdersSuccess.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvLegend.setLayoutManager(linearLayoutManager);
        mLegendAdapter = new LegendAdapter();
        rvLegend.setAdapter(mLegendAdapter);
    }

    /**
     * Builds the two-tab header without a ViewPager. Title positions map straight to selectIndex:
     * position 0 is the first title and position 1 the second.
     */
    private void initIndicator() {
        List<String> titles = new ArrayList<>();
        titles.add("服务订单");
        titles.add("补货订单");

        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full width of the indicator.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(RegionalChildOrderActivity.this) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                };
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_999999));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_225CF0));
                colorTransitionPagerTitleView.setText(titles.get(i));
                colorTransitionPagerTitleView.setTextSize(12);
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    // Tapping the tab that is already selected does nothing, which avoids a
                    // duplicate request.
                    if (selectIndex == i) {
                        return;
                    }
                    selectIndex = i;
                    // With no pager attached, the indicator is moved by hand: first
                    // onPageSelected, then onPageScrolled with zero offset, which places the line
                    // under the new title.
                    mMagicIndicator.onPageSelected(i);
                    mMagicIndicator.onPageScrolled(i, 0, 0);
                    mMagicIndicator.setSelected(true);
                    refresh(true);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The underline has a fixed width of 12dp because of MODE_EXACTLY. Its height is
                // set to 0dp, so only the title colour and weight show the selection.
                linePagerIndicator.setLineWidth(ScreenUtil.dip2px(RegionalChildOrderActivity.this,12));
                linePagerIndicator.setColors(getResources().getColor(R.color.color_225CF0));
                linePagerIndicator.setRoundRadius(ScreenUtil.dip2px(RegionalChildOrderActivity.this,2));
                linePagerIndicator.setLineHeight(ScreenUtil.dip2px(RegionalChildOrderActivity.this,0));
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Highlights the initial tab to match the starting selectIndex of 1.
        mMagicIndicator.onPageSelected(selectIndex);
    }

    /**
     * When autoLoading is false, the presenter is told not to show its loading state; only the
     * first load in initViews passes false. The type parameter is one-based, so tab 0 sends "1"
     * and tab 1 sends "2".
     */
    private void refresh(boolean autoLoading) {
        Map<String, String> params = new HashMap<>();
        params.put("status", status);
        params.put("start", startTime);
        params.put("end", endTime);
        params.put("type", String.valueOf(selectIndex + 1));

        mPresenter.loadOrders(params, autoLoading);
    }

    @Override
    public void loadOrdersSuccess(RegionalStatisticsOrderData data) {
        // A null result or a zero count shows the empty view and zeroed totals instead of the
        // chart. The return also keeps initPicChart from dividing by a zero count.
        if (data == null || data.count == 0) {
            picChart.setVisibility(View.GONE);
            rvLegend.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            tvCumulativeDeal.setText("¥0.00");
            tvAllOrder.setText("0单");
            return;
        }

        emptyView.setVisibility(View.GONE);
        picChart.setVisibility(View.VISIBLE);
        rvLegend.setVisibility(View.VISIBLE);

        List<LegendEntity> legends = new ArrayList<>();
        // Tab 1 has four states (status0, status1, status2, status5), while tab 0 shows only
        // status1, status2 and status5. Each legend colour matches the colour that initPicChart
        // uses for the same status.
        if (selectIndex == 1) {
            legends.add(new LegendEntity(getResources().getColor(R.color.color_800EC7),
                    "待付款 " + data.status0));
            legends.add(new LegendEntity(getResources().getColor(R.color.color_e89200),
                    "待发货 " + data.status1));
            legends.add(new LegendEntity(getResources().getColor(R.color.color_41B035),
                    "待收货 " + data.status2));
            legends.add(new LegendEntity(getResources().getColor(R.color.color_225CF0),
                    "已完成 " + data.status5));
        } else {
            legends.add(new LegendEntity(getResources().getColor(R.color.color_800EC7),
                    "待确认 " + data.status1));
            legends.add(new LegendEntity(getResources().getColor(R.color.color_e89200),
                    "待使用 " + data.status2));
            legends.add(new LegendEntity(getResources().getColor(R.color.color_225CF0),
                    "已完成 " + data.status5));
        }

        // Removing focus from the list keeps it from taking focus when its rows are replaced.
        rvLegend.setFocusable(false);
        mLegendAdapter.setNewData(legends);
        mLegendAdapter.notifyDataSetChanged();

        // The total is formatted with FixValues.formatDouble2 and prefixed with ¥; the count gets
        // the 单 suffix.
        tvCumulativeDeal.setText(String.format("¥%s", FixValues.formatDouble2(data.total)));
        tvAllOrder.setText(String.format("%s单", String.valueOf(data.count)));

        initPicChart(data);
    }

    /**
     * Each slice is a status count expressed as a percentage of data.count. Callers must ensure
     * count is non-zero; loadOrdersSuccess already does.
     */
    private void initPicChart(RegionalStatisticsOrderData data) {
        List<PieEntry> entries = new ArrayList<>();
        float grandTotal = data.count;
        // Multiplying by 100 and then dividing by 100f leaves the count unchanged, as a float. For
        // example, a count of 8 gives p = 8.0, and a status of 2 then yields 2 / 8 * 100 = 25.
        float p = grandTotal * 100 / 100f;

        List<Integer> colors = new ArrayList<>();

        if (selectIndex == 1) {
            // Statuses with zero orders are skipped, so the chart draws no empty slice. A colour
            // is added in the same branch as its entry, which keeps the colours and entries lists
            // the same length and in the same order.
            if (data.status0 > 0) {
                colors.add(getResources().getColor(R.color.color_800EC7));
                entries.add(new PieEntry(data.status0 / p * 100, ""));
            }
            if (data.status1 > 0) {
                colors.add(getResources().getColor(R.color.color_e89200));
                entries.add(new PieEntry(data.status1 / p * 100, ""));
            }
            if (data.status2 > 0) {
                colors.add(getResources().getColor(R.color.color_41B035));
                entries.add(new PieEntry(data.status2 / p * 100, ""));
            }
            if (data.status5 > 0) {
                colors.add(getResources().getColor(R.color.color_225CF0));
                entries.add(new PieEntry(data.status5 / p * 100, ""));
            }
        } else {
            // Uses the same colour sequence as the tab 0 legend: purple for status1, orange for
            // status2, blue for status5.
            if (data.status1 > 0) {
                colors.add(getResources().getColor(R.color.color_800EC7));
                entries.add(new PieEntry(data.status1 / p * 100, ""));
            }
            if (data.status2 > 0) {
                colors.add(getResources().getColor(R.color.color_e89200));
                entries.add(new PieEntry(data.status2 / p * 100, ""));
            }
            if (data.status5 > 0) {
                colors.add(getResources().getColor(R.color.color_225CF0));
                entries.add(new PieEntry(data.status5 / p * 100, ""));
            }
        }

        PieDataSet dataSet = new PieDataSet(entries, "数据统计");
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(true);
        // Slice values are already percentages, so the formatter only adds the percent sign to
        // what is drawn.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(12);
        pieData.setValueTextColor(getResources().getColor(R.color.color_FFFFFF));

        // An empty description removes the chart's default description text; the built-in legend
        // is hidden because the RecyclerView shows the legend instead.
        Description description = new Description();
        description.setText("");
        picChart.setDescription(description);
        picChart.getLegend().setEnabled(false);//隐藏标识
        picChart.setDrawHoleEnabled(true);
        // A hole radius of 40 with no transparent ring draws a plain donut.
        picChart.setHoleRadius(40); //半径
        picChart.setTransparentCircleRadius(0); //实心圆
        picChart.setData(pieData);
        // invalidate forces a redraw, because setData alone does not repaint the chart.
        picChart.invalidate();
    }

    /**
     * Clears both date fields and texts, then shows the range row only for dated ranges. The "to"
     * label and end field appear only for diy. Callers set new dates after this call, not before.
     */
    public void initViewData() {
        tvSelectWhere.setText("");
        tvSelectWhereEnd.setText("");
        startTime = "";
        endTime = "";
        // No visibility change happens for an unknown status, so the row keeps its previous
        // visibility.
        if ("".equalsIgnoreCase(status)) {    // 全部
            tvSelectWhere.setVisibility(View.GONE);
            tvSelectWhereTips.setVisibility(View.GONE);
            tvSelectWhereEnd.setVisibility(View.GONE);
            rlSelectWhere.setVisibility(View.GONE);
        } else if ("day".equalsIgnoreCase(status) || "week".equalsIgnoreCase(status) || "month".equalsIgnoreCase(status)) {
            tvSelectWhere.setVisibility(View.VISIBLE);
            tvSelectWhereTips.setVisibility(View.GONE);
            tvSelectWhereEnd.setVisibility(View.GONE);
            rlSelectWhere.setVisibility(View.VISIBLE);
        } else if ("diy".equalsIgnoreCase(status)) { // 自定义
            tvSelectWhere.setVisibility(View.VISIBLE);
            tvSelectWhereTips.setVisibility(View.VISIBLE);
            tvSelectWhereEnd.setVisibility(View.VISIBLE);
            rlSelectWhere.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Highlights exactly the button that matches status with a blue background and white text.
     * Every other button gets a white background and blue text, so the previous highlight is
     * always cleared.
     */
    private void setSelect() {
        if ("".equalsIgnoreCase(status)) {
            tvSelectAll.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectAll.setTextColor(getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectAll.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectAll.setTextColor(ContextCompat.getColor(this,R.color.color_225CF0));
        }
        if ("day".equalsIgnoreCase(status)) {
            tvSelectDay.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectDay.setTextColor(getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectDay.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectDay.setTextColor(ContextCompat.getColor(this,R.color.color_225CF0));
        }
        if ("week".equalsIgnoreCase(status)) {
            tvSelectWeek.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectWeek.setTextColor(getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectWeek.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectWeek.setTextColor(ContextCompat.getColor(this,R.color.color_225CF0));
        }
        if ("month".equalsIgnoreCase(status)) {
            tvSelectMonth.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectMonth.setTextColor(getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectMonth.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectMonth.setTextColor(ContextCompat.getColor(this,R.color.color_225CF0));
        }
        if ("diy".equalsIgnoreCase(status)) {
            tvSelectCustom.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectCustom.setTextColor(getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectCustom.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectCustom.setTextColor(ContextCompat.getColor(this,R.color.color_225CF0));
        }
    }

    /**
     * The boolean array turns picker columns on in the order year, month, day, hour, minute,
     * second. Month mode shows only year and month.
     */
    private void initDateDialog(String status, String title) {
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        if ("month".equalsIgnoreCase(status)) {
            type = new boolean[]{true, true, false, false, false, false};
        }
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at zero, so this sets the earliest date to February 1 of 2010.
        // endDate stays at now, so future dates cannot be picked.
        startDate.set(2010, 1, 1);
        TimePickerView pvCustomLunar = new TimePickerView(new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Reads the activity's status field, not the parameter, so the live range decides
                // how the picked date is used.
                if ("day".equalsIgnoreCase(RegionalChildOrderActivity.this.status)) {
                    startTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                    tvSelectWhere.setText(startTime);
                } else if ("week".equalsIgnoreCase(RegionalChildOrderActivity.this.status)) {
                    endTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                    // Picking a date in week mode makes it the end of the range, with the start
                    // seven days earlier, the same as the week button does.
                    startTime = DateUtil.getDateToString(date.getTime() - (7 * 24 * 60 * 60 * 1000L), "yyyy-MM-dd");
                    tvSelectWhere.setText(startTime + " 至 " + endTime);
                } else if ("month".equalsIgnoreCase(RegionalChildOrderActivity.this.status)) {
                    startTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM");
                    tvSelectWhere.setText(startTime);
                } else if ("diy".equalsIgnoreCase(RegionalChildOrderActivity.this.status)) {
                    // In diy mode the new start must be earlier than the stored end, parsed at
                    // yyyy-MM-dd. Otherwise a toast is shown and nothing changes or reloads.
                    if (DateUtil.getStringToDate(RegionalChildOrderActivity.this.endTime, "yyyy-MM-dd") <= date.getTime()){
                        RegionalChildOrderActivity.this.toast("起始时间要大于终始时间");
                        return;
                    }
                    startTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                    tvSelectWhere.setText(startTime);
                }
                // Reached for each range except a rejected diy start. In the "all" range the date
                // row is hidden, so the picker is not normally opened there.
                RegionalChildOrderActivity.this.refresh(true);
            }

            @Override
            public void onTimeCancle() {
            }
        })
                .setType(type)
                .setContentSize(15)
                .setTitleSize(18)
                .setTitleText(title)
                .setTitleColor(RegionalChildOrderActivity.this.getResources().getColor(R.color.color_333333))
                .setSubmitColor(RegionalChildOrderActivity.this.getResources().getColor(R.color.color_333333))
                .setCancelColor(RegionalChildOrderActivity.this.getResources().getColor(R.color.color_333333))
                .setOutSideCancelable(true)
                .setTitleBgColor(RegionalChildOrderActivity.this.getResources().getColor(R.color.color_FFFFFF))
                .isCyclic(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false));
        pvCustomLunar.show();
    }

    /**
     * Opens a picker for the custom end date. Its field is visible only in diy mode, so startTime
     * holds a yyyy-MM-dd value when this runs.
     */
    private void initDateDialogEnd(String status, String title) {
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        if ("month".equalsIgnoreCase(status)) {
            type = new boolean[]{true, true, false, false, false, false};
        }
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2010, 1, 1);
        TimePickerView pvCustomLunar = new TimePickerView(new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // This local holds the stored start date as a millisecond value parsed from
                // startTime, separate from the Calendar range bound with the same name outside.
                long startDate = DateUtil.getStringToDate(RegionalChildOrderActivity.this.startTime, "yyyy-MM-dd");
                // An end that is not later than the start is rejected with a toast, which leaves
                // endTime and the display unchanged.
                if (startDate >= date.getTime()) {
                    RegionalChildOrderActivity.this.toast("终始时间要大于起始时间");
                    return;
                }
                endTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                tvSelectWhereEnd.setText(endTime);
                // Reloads only after a valid end date is stored.
                RegionalChildOrderActivity.this.refresh(true);
            }

            @Override
            public void onTimeCancle() {
            }
        })
                .setType(type)
                .setContentSize(15)
                .setTitleSize(18)
                .setTitleText(title)
                .setTitleColor(RegionalChildOrderActivity.this.getResources().getColor(R.color.color_333333))
                .setSubmitColor(RegionalChildOrderActivity.this.getResources().getColor(R.color.color_333333))
                .setCancelColor(RegionalChildOrderActivity.this.getResources().getColor(R.color.color_333333))
                .setOutSideCancelable(true)
                .setTitleBgColor(RegionalChildOrderActivity.this.getResources().getColor(R.color.color_FFFFFF))
                .isCyclic(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false));
        pvCustomLunar.show();
    }
}
