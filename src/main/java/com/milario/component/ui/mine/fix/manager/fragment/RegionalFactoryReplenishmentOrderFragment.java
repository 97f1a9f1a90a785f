/*
 * Shows replenishment-order statistics for one factory as a pie chart, a colour legend, an order
 * count and a total amount, filtered by a time range the user picks. Tapping one of the five range
 * tabs, or confirming a date in a picker, sets selectType, startTime and endTime, then getData
 * sends them with the factory id to the presenter. The presenter answers through
 * loadOrdersSuccess, which either fills the chart and legend or shows the empty view. initViewData
 * must run before new times are assigned, because it clears both times and hides or shows the
 * range row.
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
import com.milario.component.ui.mine.fix.manager.presenter.RegionalFactoryReplenishmentOrderPresenter;
import com.milario.component.ui.mine.fix.manager.view.IRegionalFactoryReplenishmentOrderView;
import com.milario.component.ui.mine.fix.manager.view.IRegionalReplenishmentOrderView;
import com.milario.component.widget.pickview.TimePickerView;
import com.milario.utils.DateUtil;
import com.milario.utils.FixValues;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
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
 * Bound views are only usable after ButterKnife.bind in initView, so every handler here assumes
 * initView has already run.
 */
public class RegionalFactoryReplenishmentOrderFragment extends BaseFragment<RegionalFactoryReplenishmentOrderPresenter, IRegionalReplenishmentOrderView> implements IRegionalFactoryReplenishmentOrderView {
    @BindView(R.id.broker_refresh_layout)
    SmartRefreshLayout refreshLayout;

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

    @BindView(R.id.rl_select_where)
    LinearLayout rlSelectWhere;

    @BindView(R.id.tv_select_where)
    TextView tvSelectWhere;

    @BindView(R.id.tv_select_where_tips)
    TextView tvSelectWhereTips;

    @BindView(R.id.tv_select_where_end)
    TextView tvSelectWhereEnd;

    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;

    @BindView(R.id.tv_cumulative_deal)
    TextView tvCumulativeDeal;

    @BindView(R.id.pic_chart)
    PieChart picChart;

    @BindView(R.id.rv_legend)
    RecyclerView rvLegend;

    @BindView(R.id.order_empty_view)
    View emptyView;


    /**
     * Factory id read from the fragment arguments in initView and sent to the presenter as
     * "factory_id"; it stays empty until initView runs.
     */
    public String id="";

    /**
     * Drives three things: which tab setSelect highlights, which parts of the range row
     * initViewData shows, and how the picker callbacks turn a chosen date into startTime and
     * endTime.
     */
    public String selectType = ""; //默认选中全部 日=day 周=week 月=month 自定义=diy
    public String startTime = "";//开始时间  格式：比如 2018-03-09(天) 2018-03(月)
    public String endTime = "";//结束时间  格式：比如 2018-03-10(天) 2018-04(月)

    LegendAdapter mLegendAdapter;

    /**
     * Only the id is passed through arguments, so it survives the fragment being recreated;
     * initView reads it back under the same "id" key.
     */
    public static BaseFragment newInstance(String id) {
        RegionalFactoryReplenishmentOrderFragment regionalFactoryReplenishmentOrderFragment = new RegionalFactoryReplenishmentOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        regionalFactoryReplenishmentOrderFragment.setArguments(bundle);
        return regionalFactoryReplenishmentOrderFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_regional_replenishment_order;
    }

    @Override
    protected Class getPresenterClass() {
        return RegionalFactoryReplenishmentOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IRegionalFactoryReplenishmentOrderView.class;
    }

    @Override
    protected void initView() {
        // Binding comes first because initUiStatus, initRefreshLayout and initRecyclerView all
        // touch bound views.
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);
        initRefreshLayout();
        initRecyclerView();

        // getArguments() is only non-null when the fragment was built through newInstance, so
        // direct construction would fail here.
        id = getArguments().getString("id");
    }

    @Override
    protected void initData() {
    }

    private void initRecyclerView() {
        //生成默认的布局管理器  默认：纵向的列表
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        //设置Recycler的布局管理器
        rvLegend.setLayoutManager(mLayoutManager);
        //自定义Recycler和适配器
        mLegendAdapter = new LegendAdapter();
        // The adapter starts empty and is filled only by loadOrdersSuccess, which replaces its
        // list and notifies it.
        rvLegend.setAdapter(mLegendAdapter);
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setDrawableArrowSize(12).
                setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_C7C7CE).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableArrowSize(12).
                setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        // Load-more is turned off because the screen shows one aggregated result, not a paged
        // list, so only pull-to-refresh applies.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // A pull-to-refresh re-sends the current filter unchanged, passing false where tab and
        // picker changes pass true; loadOrdersSuccess then ends the refresh animation.
        refreshLayout.setOnRefreshListener(v -> getData(false));
    }


    /**
     * Builds the request from the current fields each time, so every handler must update
     * selectType and the times before calling it. With the "all" tab, status, start and end are
     * all empty strings. Type is always "2". If the presenter is not attached yet, nothing is
     * sent.
     */
    void getData(boolean isRefresh) {
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "2");
            map.put("status", selectType);
            map.put("factory_id", id);
            map.put("start", startTime);
            map.put("end", endTime);
            mPresenter.orderDataTotal(map, isRefresh);
        }
    }

    @Override
    protected void initVisibleData() {
        // First load when the fragment becomes visible; selectType is still empty here, so the
        // initial request covers all time.
        getData(false);
    }

    /**
     * Builds slices only for statuses 0, 1, 2, 5 and 6 with a count above zero, so zero-count
     * statuses get no empty wedge. Colours are added in the same branch as their entry, which
     * keeps the colour list and entry list paired index for index.
     */
    private void initPicChart(RegionalStatisticsOrderData data) {
        List<PieEntry> pieEntries = new ArrayList<>();

        // count*100/100f equals count as a float, so each slice value below is that status's share
        // in percent. For example, count 20 and status1 5 gives 5 / 20 * 100 = 25. Callers reach
        // this only when count is non-zero, so the division never uses zero.
        float divisor = data.count * 100 / (float) 100;
        List<Integer> mColors = new ArrayList<>();
        if (data.status0 > 0) {
            mColors.add(getResources().getColor(R.color.color_800EC7));
            pieEntries.add(new PieEntry(data.status0 / divisor * 100, ""));
        }

        if (data.status1 > 0) {
            mColors.add(getResources().getColor(R.color.color_e89200));
            pieEntries.add(new PieEntry(data.status1 / divisor * 100, ""));
        }
        if (data.status2 > 0) {
            mColors.add(getResources().getColor(R.color.color_41B035));
            pieEntries.add(new PieEntry(data.status2 / divisor * 100, ""));
        }

        if (data.status5 > 0) {
            mColors.add(getResources().getColor(R.color.color_225CF0));
            pieEntries.add(new PieEntry(data.status5 / divisor * 100, ""));
        }
        if (data.status6 > 0) {
            mColors.add(getResources().getColor(R.color.color_D51F24));
            pieEntries.add(new PieEntry(data.status6 / divisor * 100, ""));
        }


        PieDataSet dataSet = new PieDataSet(pieEntries, "数据统计");
        dataSet.setColors(mColors);

        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(true);
        // The entries already hold percentages, and PercentFormatter renders each value as a
        // percent label.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(12);//百分比字体大小
        pieData.setValueTextColor(getResources().getColor(R.color.color_FFFFFF));//百分比字体颜色

        Description description = new Description();
        description.setText("");
        picChart.setDescription(description);

        Legend legend = picChart.getLegend();
        // The built-in legend is hidden because rvLegend shows the legend instead, including
        // statuses whose count is zero.
        legend.setEnabled(false);

        picChart.setDrawHoleEnabled(true);//是否显示圆洞
        picChart.setHoleRadius(40f);//圆洞大小
        picChart.setTransparentCircleRadius(0f);

        picChart.setData(pieData);
        // invalidate forces a redraw, so new data replaces the previous range's chart right away.
        picChart.invalidate(); // refresh
    }


    @OnClick({R.id.tv_select_all, R.id.tv_select_day, R.id.tv_select_week, R.id.tv_select_month, R.id.tv_select_custom, R.id.tv_select_where, R.id.tv_select_where_end})
    public void onClick(View view) {
        // Every tab case follows the same order: set selectType, run initViewData (which wipes
        // both times), run setSelect, then assign fresh default times and call getData(true).
        // Assigning times before initViewData would lose them.
        switch (view.getId()) {
            case R.id.tv_select_all:
                // Leaves start and end empty after initViewData, so the request carries no date
                // bounds.
                selectType = "";
                initViewData();
                setSelect();
                getData(true);
                break;
            case R.id.tv_select_day:
                selectType = "day";
                initViewData();
                setSelect();
                startTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                tvSelectWhere.setText(startTime);
                getData(true);
                break;
            case R.id.tv_select_week:
                selectType = "week";
                initViewData();
                setSelect();

                endTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                // 60*1000*60*24*7 = 604,800,000 ms, which is seven days and still fits in an int.
                // The week therefore runs from seven days ago to today, with endTime as today.
                startTime = DateUtil.getDateToString(System.currentTimeMillis() - (60 * 1000 * 60 * 24 * 7), "yyyy-MM-dd");
                tvSelectWhere.setText(startTime + "至" + endTime);
                getData(true);
                break;
            case R.id.tv_select_month:
                selectType = "month";
                initViewData();
                setSelect();

                // Month mode sends only a "yyyy-MM" start and leaves endTime empty.
                startTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM");
                tvSelectWhere.setText(startTime);
                getData(true);
                break;
            case R.id.tv_select_custom:
                selectType = "diy";
                initViewData();
                setSelect();

                startTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                // 86,400,000 ms is one day, so a custom range starts today and ends tomorrow. That
                // gives the two pickers a valid pair to compare against.
                endTime = DateUtil.getDateToString(System.currentTimeMillis() + (60 * 1000 * 60 * 24), "yyyy-MM-dd");
                tvSelectWhere.setText(startTime);
                tvSelectWhereEnd.setText(endTime);
                getData(true);
                break;
            case R.id.tv_select_where:
                // Both pickers receive the current selectType, which only decides whether the day
                // column is shown. Their callbacks read the selectType field at the moment of
                // confirmation.
                initDateDialog(selectType, "选择日期");
                break;
            case R.id.tv_select_where_end:
                initDateDialogEnd(selectType, "选择日期");
                break;
        }
    }


    private void setSelect() {
        // Exactly one of the five tabs matches any selectType that onClick assigns. It gets the
        // blue background with white text, and the other four get the white background with blue
        // text.
        if ("".equalsIgnoreCase(selectType)) {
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

    /*
     * 初始化选择时间
     * */
    public void initViewData() {
        // Clears both labels and both times for every mode, so stale values from the previous mode
        // are never sent. "All" hides the whole range row. Day, week and month show only the start
        // label. Custom also shows the separator and end label.
        tvSelectWhere.setText("");
        tvSelectWhereEnd.setText("");

        endTime = "";
        startTime = "";
        if ("".equalsIgnoreCase(selectType)) {
            tvSelectWhere.setVisibility(View.GONE);
            tvSelectWhereTips.setVisibility(View.GONE);
            tvSelectWhereEnd.setVisibility(View.GONE);
            rlSelectWhere.setVisibility(View.GONE);
        } else if ("day".equalsIgnoreCase(selectType) || "week".equalsIgnoreCase(selectType) || "month".equalsIgnoreCase(selectType)) {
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

    private void initDateDialog(String bankCardType, String titlStr) {
        // Flags map in order to the year, month, day, hour, minute and second columns. Day, week
        // and custom show year to day, while month drops the day column.
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        if ("month".equalsIgnoreCase(bankCardType)) {
            type = new boolean[]{true, true, false, false, false, false};
        }
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month index 1 here is February. The picker range then
        // runs from this lower bound up to the current time held by endDate.
        startDate.set(2010, 1, 1);

        TimePickerView pickerView = new TimePickerView(new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // In week mode the picked date becomes the end and the start is seven days
                // earlier, so picking day D sends the range D minus 7 to D.
                if ("day".equalsIgnoreCase(selectType)) {
                    startTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                    tvSelectWhere.setText(startTime);
                } else if ("week".equalsIgnoreCase(selectType)) {
                    endTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                    startTime = DateUtil.getDateToString(date.getTime() - (60 * 1000 * 60 * 24 * 7), "yyyy-MM-dd");
                    tvSelectWhere.setText(startTime + " 至 " + endTime);
                } else if ("month".equalsIgnoreCase(selectType)) {
                    startTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM");
                    tvSelectWhere.setText(startTime);
                } else if ("diy".equalsIgnoreCase(selectType)) {
                    //不能大于结束时间
                    long endYear = DateUtil.getStringToDate(endTime, "yyyy-MM-dd");
                    // In custom mode the start must stay strictly before the current end. If the
                    // value DateUtil derives from endTime is at or before the picked time, the
                    // pick is rejected with a toast and no request is sent.
                    if (endYear <= date.getTime()) {
                        toast("起始时间要大于终始时间");
                        return;
                    }
                    startTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                    tvSelectWhere.setText(startTime);
                }
                // Reached in day, week and month modes, and in custom mode when the check passes.
                // The "all" mode hides the start label, so this picker is not opened there.
                getData(true);
            }

            @Override
            public void onTimeCancle() {
            }
        }).setType(type)   //yyyyMMddHHmmss   默认全部显示  月份时传递月份
                .setContentSize(15)
                .setTitleSize(18)
                .setTitleText(titlStr)
                .setTitleColor(getResources().getColor(R.color.color_333333))//标题颜色
                .setSubmitColor(getResources().getColor(R.color.color_333333))//确定按钮颜色
                .setCancelColor(getResources().getColor(R.color.color_333333))//取消按钮颜色
                .setOutSideCancelable(true)
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                .isCyclic(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间的label
                .isDialog(false));//是否显示为对话框样式
        // The builder receives isDialog(false), so the picker is shown in its non-dialog style
        // rather than as a dialog.
        pickerView.show();
    }


    private void initDateDialogEnd(String bankCardType, String titlStr) {
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        if ("month".equalsIgnoreCase(bankCardType)) {
            type = new boolean[]{true, true, false, false, false, false};
        }
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2010, 1, 1);

        TimePickerView pickerView = new TimePickerView(new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // This end picker is only visible in custom mode, so it always parses startTime as
                // "yyyy-MM-dd".
                long startYear = DateUtil.getStringToDate(startTime, "yyyy-MM-dd");
                // The end must be strictly after the start. A pick at or before the derived start
                // value is rejected with a toast, and endTime and the request stay unchanged.
                if (startYear >= date.getTime()) {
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
        }).setType(type)   //yyyyMMddHHmmss   默认全部显示  月份时传递月份
                .setContentSize(15)
                .setTitleSize(18)
                .setTitleText(titlStr)
                .setTitleColor(getResources().getColor(R.color.color_333333))//标题颜色
                .setSubmitColor(getResources().getColor(R.color.color_333333))//确定按钮颜色
                .setCancelColor(getResources().getColor(R.color.color_333333))//取消按钮颜色
                .setOutSideCancelable(true)
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                .isCyclic(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间的label
                .isDialog(false));//是否显示为对话框样式
        pickerView.show();
    }


    @Override
    public void loadOrdersSuccess(RegionalStatisticsOrderData data) {
        // The refresh indicator is stopped before either branch, so both a filled result and an
        // empty one end the pull-to-refresh state.
        refreshLayout.finishRefresh();

        // Null data and a zero count are both treated as empty. This guard also keeps initPicChart
        // from dividing by a zero count.
        if (data != null && data.count != 0) {
            emptyView.setVisibility(View.GONE);
            picChart.setVisibility(View.VISIBLE);
            rvLegend.setVisibility(View.VISIBLE);

            List<LegendEntity> legendEntities = new ArrayList<>();
            // The legend always lists all five statuses in chart colour order, including zero
            // counts, while the chart itself omits zero slices.
            legendEntities.add(new LegendEntity(getResources().getColor(R.color.color_800EC7), "待付款 " + data.status0));
            legendEntities.add(new LegendEntity(getResources().getColor(R.color.color_e89200), "待发货 " + data.status1));
            legendEntities.add(new LegendEntity(getResources().getColor(R.color.color_41B035), "待收货 " + data.status2));
            legendEntities.add(new LegendEntity(getResources().getColor(R.color.color_225CF0), "已完成 " + data.status5));
            legendEntities.add(new LegendEntity(getResources().getColor(R.color.color_D51F24), "已退款 " + data.status6));
            mLegendAdapter.setNewData(legendEntities);
            mLegendAdapter.notifyDataSetChanged();

            // Shows the total with a ¥ prefix after FixValues.formatDouble2, and the order count
            // followed by the 单 unit.
            tvCumulativeDeal.setText(String.format("¥%s", FixValues.formatDouble2(data.total)));
            tvAllOrder.setText(String.format("%s单", String.valueOf(data.count)));

            initPicChart(data);
        } else {
            picChart.setVisibility(View.GONE);
            rvLegend.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);

            // The empty branch resets both summary labels, so figures from the previous range are
            // not left on screen. The count shows a bare "0" without the unit suffix.
            tvCumulativeDeal.setText("¥0.00");
            tvAllOrder.setText("0");

        }
    }

}
