/*
 * Shows one factory's service-order statistics for a broker, with a status pie chart, a legend,
 * totals and a paged order list, all filtered by a time range. The tab clicks and the date pickers
 * write selectType, startTime and endTime, then call getData. getData sends two presenter
 * requests, and their results come back through dataTotalSuccess and
 * factoryReplenishmentOrderSuccess. The page and last_page fields are shared by pull-to-refresh,
 * adapter load-more and the list callback, so each of these resets or advances them before
 * fetching. orderType and id come from the fragment arguments and must be read in initView before
 * any fetch uses them.
 */
package com.milario.component.ui.mine.fix.broker.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.milario.component.ui.mine.fix.broker.adapter.BrokerNewServiceOrderAdapter;
import com.milario.component.ui.mine.fix.broker.adapter.LegendAdapter;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerFactoryOrderEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerServiceOrderEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.DataTotalEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.LegendEntity;
import com.milario.component.ui.mine.fix.broker.presenter.BrokerServiceOrderPresenter;
import com.milario.component.ui.mine.fix.broker.view.IBrokerServiceOrderView;
import com.milario.component.widget.pickview.TimePickerView;
import com.milario.utils.DateUtil;
import com.milario.utils.FixValues;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.milario.uistatus.UiStatusController;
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
 * Acts as its own IBrokerServiceOrderView, so the presenter's results land in the success
 * callbacks below.
 */
public class BrokerServiceOrderFragment extends BaseFragment<BrokerServiceOrderPresenter, IBrokerServiceOrderView> implements IBrokerServiceOrderView {

    @BindView(R.id.broker_refresh_layout)
    SmartRefreshLayout brokerRefreshLayout;
    @BindView(R.id.rl_select_where)
    LinearLayout rlSelectWhere;
    @BindView(R.id.tv_select_where)
    TextView tvSelectWhere;
    @BindView(R.id.tv_select_where_tips)
    TextView tvSelectWhereTips;
    @BindView(R.id.tv_select_where_end)
    TextView tvSelectWhereEnd;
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
    @BindView(R.id.tv_cumulative_deal)
    TextView tvCumulativeDeal;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.pic_chart)
    PieChart picChart;
    @BindView(R.id.rv_legend)
    RecyclerView rvLegend;
    @BindView(R.id.broker_rv_data)
    RecyclerView brokerRvData;
    @BindView(R.id.ll_empty_data)
    LinearLayout llEmptyData;
    @BindView(R.id.view_empty_no_shop_img)
    ImageView llEmptyDataImg;
    @BindView(R.id.ll_item)
    LinearLayout llItem;


    /**
     * Sent as "type" to the totals request and as the second argument of the order-list request.
     */
    public int orderType = 0;
    public int id = 0;
    /**
     * 1-based page of the order list. It is reset to 1 on refresh and on every filter change, and
     * advanced by load-more.
     */
    public int page = 1;
    /**
     * Last page number reported by the most recent non-empty list response. The load-more listener
     * compares page against it.
     */
    private int last_page;

    /**
     * Active time filter: 0 all, 1 day, 2 week, 3 month, 4 custom range. It picks the visible
     * widgets in initViewData, the picker columns and what a picked date writes.
     */
    private int selectType;
    /**
     * Start and end of the filter, sent as "time" and "timeend". They hold "yyyy-MM-dd" text, or
     * "yyyy-MM" for month mode, and are cleared to "" by initViewData.
     */
    private String startTime = "";
    private String endTime = "";

    private BrokerNewServiceOrderAdapter mAdapter;
    private LegendAdapter mLegendAdapter;

    /**
     * Packs the constructor values into arguments so they survive fragment re-creation. initView
     * later reads orderType and id back out of them.
     */
    public static BaseFragment newInstance(int orderType, int id, int index) {
        BrokerServiceOrderFragment fragment = new BrokerServiceOrderFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("orderType", orderType);
        mBundle.putInt("id", id);
        mBundle.putInt("index", index);
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_broker_service_order;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);

        // Lets the base class switch llItem between UI states; the callbacks then call
        // bindUiStatus with CONTENT.
        initUiStatus(llItem);

        brokerRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext())
                .setDrawableArrowSize(12f)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_C7C7CE)
                .setEnableLastTime(false));
        brokerRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext())
                .setDrawableArrowSize(12f)
                .setPrimaryColorId(R.color.color_FF4949)
                .setAccentColorId(R.color.color_C7C7CE));
        brokerRefreshLayout.setEnableLoadMore(false); //关闭自动加载更多
        brokerRefreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        brokerRefreshLayout.setEnableOverScrollDrag(false);//仿苹果越界效果开关（及CoreAnimation效果）
        // Ends the pull animation at once rather than waiting for the responses, then restarts
        // paging from page 1.
        brokerRefreshLayout.setOnRefreshListener(refreshLayout -> {
            brokerRefreshLayout.finishRefresh();
            page = 1;
            getData();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        brokerRvData.setLayoutManager(linearLayoutManager);
        mAdapter = new BrokerNewServiceOrderAdapter();
        brokerRvData.setAdapter(mAdapter);
        // Fired when the list scrolls near its end. If page has already reached last_page it marks
        // the end; otherwise it requests the next page, and factoryReplenishmentOrderSuccess
        // appends it.
        mAdapter.setOnLoadMoreListener(() -> {
            if (page >= last_page) {
                mAdapter.loadMoreEnd();
            } else {
                page++;
                getData();
            }
        }, brokerRvData);

        LinearLayoutManager legendManager = new LinearLayoutManager(getContext());
        rvLegend.setLayoutManager(legendManager);
        mLegendAdapter = new LegendAdapter();
        rvLegend.setAdapter(mLegendAdapter);

        llEmptyDataImg.setImageResource(R.drawable.broker_no_order_data);

        // getData builds its requests from these two fields, so they have to be set before any
        // fetch runs.
        orderType = getArguments().getInt("orderType");
        id = getArguments().getInt("id");
    }

    /**
     * Turns the four status counts into percentage slices of entity.count. A status is added only
     * when its count is above zero, and its color goes in at the same moment, so colors stay
     * aligned with slices. For example, count 10 with 3 awaiting payment gives a slice value of
     * 30, which PercentFormatter shows with a percent sign.
     */
    private void initPicChart(DataTotalEntity entity) {
        //一个个模块块 颜色
        ArrayList<Integer> colors = new ArrayList<>();
        //每一个模块的信息封装
        List<PieEntry> pieEntries = new ArrayList<>();
        // Converts the total count to a float divisor. It is only called from dataTotalSuccess
        // when count is non-zero.
        float sum = entity.count * 100 / 100f;
        if (entity.daifukuancount > 0) {
            colors.add(getResources().getColor(R.color.color_FFFF00));
            pieEntries.add(new PieEntry(((float) entity.daifukuancount / sum) * 100, ""));
        }
        if (entity.daiquerencount > 0) {
            colors.add(getResources().getColor(R.color.color_e89200));
            pieEntries.add(new PieEntry(((float) entity.daiquerencount / sum) * 100, ""));
        }
        if (entity.daiusecount > 0) {
            colors.add(getResources().getColor(R.color.color_41B035));
            pieEntries.add(new PieEntry(((float) entity.daiusecount / sum) * 100, ""));
        }
        if (entity.endcount > 0) {
            colors.add(getResources().getColor(R.color.color_225CF0));
            pieEntries.add(new PieEntry(((float) entity.endcount / sum) * 100, ""));
        }
        //设置数据
        PieDataSet dataSet = new PieDataSet(pieEntries, "数据统计");
        // One color per entry, added in the same order as the pieEntries above.
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setDrawValues(true);

        data.setValueFormatter(new PercentFormatter());//设置百分比
        data.setValueTextSize(12f);//设置百分比字体大小
        data.setValueTextColor(getResources().getColor(R.color.color_FFFFFF));//设置百分比字体颜色
        Description description = new Description();
        description.setText("");
        picChart.setDescription(description);//设置右下角描述
        picChart.getLegend().setEnabled(false);//不显示提示数据
        // Draws a hole of 40 percent radius and no translucent ring, so the chart renders as a
        // plain ring.
        picChart.setDrawHoleEnabled(true);//设置空白区域是否填充
        picChart.setHoleRadius(40f);//设置空白区域大小
        picChart.setTransparentCircleRadius(0f);//设置半透明区域大小

        picChart.setData(data);
        // 刷新
        picChart.invalidate();
    }

    /**
     * Does nothing until the presenter exists. Otherwise it fires both requests at once: the
     * totals request carries the time filter, while the order-list request carries only id,
     * orderType and page.
     */
    public void getData() {
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("factory_id", String.valueOf(id));
            map.put("type", String.valueOf(orderType));
            map.put("time", startTime);
            map.put("timeend", endTime);
            mPresenter.factoryDataTotal(map);
            mPresenter.factoryReplenishmentOrder(id, orderType, page);
        }
    }

    @Override
    protected void initData() {
        // Marks the content state straight away instead of waiting for the responses.
        getData();
        bindUiStatus(UiStatusController.CONTENT);
    }

    @Override
    protected void initVisibleData() {
        // Refetches whenever the fragment becomes visible, using the current filter and page.
        getData();
    }

    @OnClick({R.id.tv_select_all, R.id.tv_select_custom, R.id.tv_select_day,
            R.id.tv_select_month, R.id.tv_select_week, R.id.tv_select_where,
            R.id.tv_select_where_end})
    public void onClick(View view) {
        // Each tab sets selectType first, because initViewData reads it to choose visible widgets.
        // Then initViewData clears the times and resets page, so the new times must be assigned
        // after that call.
        switch (view.getId()) {
            case R.id.tv_select_all:
                selectType = 0;
                initViewData();
                setSelect(tvSelectAll);
                getData();
                break;
            case R.id.tv_select_custom:
                selectType = 4;
                initViewData();
                setSelect(tvSelectCustom);
                startTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                // Custom range starts as today to tomorrow: now plus 86,400,000 ms formatted as a
                // date.
                endTime = DateUtil.getDateToString(System.currentTimeMillis() + 24 * 60 * 60 * 1000, "yyyy-MM-dd");
                tvSelectWhere.setText(startTime);
                tvSelectWhereEnd.setText(endTime);
                getData();
                break;
            case R.id.tv_select_day:
                selectType = 1;
                initViewData();
                setSelect(tvSelectDay);
                startTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                tvSelectWhere.setText(startTime);
                getData();
                break;
            case R.id.tv_select_month:
                selectType = 3;
                initViewData();
                setSelect(tvSelectMonth);
                startTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM");
                tvSelectWhere.setText(startTime);
                getData();
                break;
            case R.id.tv_select_week:
                selectType = 2;
                initViewData();
                setSelect(tvSelectWeek);
                endTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                // The week spans the 7 days before today. 7*24*60*60*1000 = 604,800,000 ms, which
                // still fits in an int.
                startTime = DateUtil.getDateToString(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000, "yyyy-MM-dd");
                tvSelectWhere.setText(startTime + "至" + endTime);
                getData();
                break;
            // Opens the start picker. What a picked date writes depends on selectType.
            case R.id.tv_select_where:
                initDateDialog(selectType, "选择日期");
                break;
            case R.id.tv_select_where_end:
                initDateDialogEnd(selectType, "选择日期");
                break;
        }
    }

    //时间选择器
    private void initDateDialog(int code, String title) {
        // The flags follow the label order year, month, day, hour, minute, second. Day-style modes
        // show year, month and day, and month mode (3) drops the day column.
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        if (code == 3) {//大于等于月选择
            type = new boolean[]{true, true, false, false, false, false};
        }
        //时间选择器
        Calendar select = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Selectable range runs from 1920-01-01 up to the current moment, held in endDate; the
        // wheel starts on now.
        startDate.set(1920, 0, 1);
        TimePickerView pvTime = new TimePickerView(new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                if (selectType == 1) {
                    // Day mode stores the picked date as the start only. endTime stays "" because
                    // initViewData cleared it.
                    startTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                    tvSelectWhere.setText(startTime);
                } else if (selectType == 2) {
                    // Week mode treats the picked date as the end and derives the start
                    // 604,800,000 ms (7 days) earlier.
                    endTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                    startTime = DateUtil.getDateToString(date.getTime() - 7 * 24 * 60 * 60 * 1000, "yyyy-MM-dd");
                    tvSelectWhere.setText(startTime + "至" + endTime);
                } else if (selectType == 3) {
                    startTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM");
                    tvSelectWhere.setText(startTime);
                } else if (selectType == 4) {
                    // Custom mode refuses a start on or after the current end date. It shows a
                    // toast and returns without refetching.
                    if (DateUtil.getStringToDate(endTime, "yyyy-MM-dd") <= date.getTime()) {
                        toast("起始时间要大于终始时间");
                        return;
                    }
                    startTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                    tvSelectWhere.setText(startTime);
                }
                // Reached for any accepted pick, including selectType 0, where only the refetch
                // happens.
                getData();
            }

            @Override
            public void onTimeCancle() {

            }
        }).setType(type)
                .setContentSize(15)
                .setTitleSize(18)
                .setTitleText(title)
                .setTitleColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_333333))
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .setOutSideCancelable(true)
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                .isCyclic(true)
                .setDate(select)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false));//是否仿真对话框效果
        pvTime.show();
    }

    /**
     * End-date picker, reached from tv_select_where_end, which initViewData shows only in custom
     * mode. A pick on or before startTime is refused with a toast. Otherwise it stores endTime,
     * shows it and refetches.
     */
    private void initDateDialogEnd(int code, String title) {
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        if (code == 3) {//大于等于月选择
            type = new boolean[]{true, true, false, false, false, false};
        }
        //时间选择器
        Calendar select = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1920, 0, 1);
        TimePickerView pvTime = new TimePickerView(new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                if (DateUtil.getStringToDate(startTime, "yyyy-MM-dd") >= date.getTime()) {
                    toast("终始时间要大于起始时间");
                    return;
                }
                endTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                tvSelectWhereEnd.setText(endTime);
                getData();
            }

            @Override
            public void onTimeCancle() {

            }
        }).setType(type)
                .setContentSize(15)
                .setTitleSize(18)
                .setTitleText(title)
                .setTitleColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_333333))
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .setOutSideCancelable(true)
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                .isCyclic(true)
                .setDate(select)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false));//是否仿真对话框效果
        pvTime.show();
    }

    /**
     * Highlights the given tab with the blue background and white text and resets the other four
     * to white and blue. Tabs are matched by reference against the bound views.
     */
    private void setSelect(TextView textView) {
        if (textView == tvSelectAll) {
            tvSelectAll.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectAll.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        } else {
            tvSelectAll.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectAll.setTextColor(ContextCompat.getColor(getContext(), R.color.color_225CF0));
        }

        if (textView == tvSelectDay) {
            tvSelectDay.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectDay.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        } else {
            tvSelectDay.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectDay.setTextColor(ContextCompat.getColor(getContext(), R.color.color_225CF0));
        }

        if (textView == tvSelectWeek) {
            tvSelectWeek.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectWeek.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        } else {
            tvSelectWeek.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectWeek.setTextColor(ContextCompat.getColor(getContext(), R.color.color_225CF0));
        }

        if (textView == tvSelectMonth) {
            tvSelectMonth.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectMonth.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        } else {
            tvSelectMonth.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectMonth.setTextColor(ContextCompat.getColor(getContext(), R.color.color_225CF0));
        }

        if (textView == tvSelectCustom) {
            tvSelectCustom.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectCustom.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        } else {
            tvSelectCustom.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectCustom.setTextColor(ContextCompat.getColor(getContext(), R.color.color_225CF0));
        }

    }

    //初始化筛选数据
    public void initViewData() {
        // Clears both time strings and labels and restarts at page 1. It then shows no range row
        // for mode 0, only the start label for modes 1 to 3, and start, separator and end for mode
        // 4.
        tvSelectWhere.setText("");
        tvSelectWhereEnd.setText("");
        endTime = "";
        startTime = "";
        page = 1;
        if (selectType == 0) {
            tvSelectWhere.setVisibility(View.GONE);
            tvSelectWhereTips.setVisibility(View.GONE);
            tvSelectWhereEnd.setVisibility(View.GONE);
            rlSelectWhere.setVisibility(View.GONE);
        } else if (selectType == 1 || selectType == 2 || selectType == 3) {
            tvSelectWhere.setVisibility(View.VISIBLE);
            tvSelectWhereTips.setVisibility(View.GONE);
            tvSelectWhereEnd.setVisibility(View.GONE);
            rlSelectWhere.setVisibility(View.VISIBLE);
        } else if (selectType == 4) {
            tvSelectWhere.setVisibility(View.VISIBLE);
            tvSelectWhereTips.setVisibility(View.VISIBLE);
            tvSelectWhereEnd.setVisibility(View.VISIBLE);
            rlSelectWhere.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Class getPresenterClass() {
        return BrokerServiceOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IBrokerServiceOrderView.class;
    }

    @Override
    public void factoryOrderSuccess(BrokerFactoryOrderEntity entity) {

    }

    /**
     * Handles a page of the order list. Every branch ends the refresh and switches to the content
     * state.
     */
    @Override
    public void factoryReplenishmentOrderSuccess(BrokerServiceOrderEntity entity) {
        brokerRefreshLayout.finishRefresh();
        // While any time filter is active, the list and its empty view are both hidden and the
        // response is ignored.
        if (selectType != 0) {
            bindUiStatus(UiStatusController.CONTENT);
            brokerRvData.setVisibility(View.GONE);
            llEmptyData.setVisibility(View.GONE);
            return;
        }
        // Empty or missing data on page 1 clears the adapter and shows the empty image. On a later
        // page it only signals the end of loading, keeping the rows already shown.
        if (entity == null || entity.last_page == 0 || entity.data == null || entity.data.size() == 0) {
            bindUiStatus(UiStatusController.CONTENT);
            if (page == 1) {
                mAdapter.setNewData(new ArrayList<>());
                brokerRvData.setVisibility(View.GONE);
                llEmptyData.setVisibility(View.VISIBLE);
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }

        bindUiStatus(UiStatusController.CONTENT);
        brokerRvData.setVisibility(View.VISIBLE);
        llEmptyData.setVisibility(View.GONE);

        // Load-more stays enabled only while pages remain. For example, last_page 3 with page 1
        // enables it; page 3 disables it.
        last_page = entity.last_page;
        if (last_page <= page) {
            mAdapter.setEnableLoadMore(false);
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the rows, which covers refresh and filter changes. Later pages append
        // and finish the load-more spinner.
        if (page == 1) {
            mAdapter.setNewData(entity.data);
        } else {
            mAdapter.addData(entity.data);
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Fills the totals header, legend and chart from the status counts, or hides chart and legend
     * when there are no orders.
     */
    @Override
    public void dataTotalSuccess(DataTotalEntity entity) {
        // With a zero count, initPicChart is never reached, so its division by count cannot see
        // zero.
        if (entity.count == 0) {//没有订单，不显示模块
            picChart.setVisibility(View.GONE);
            rvLegend.setVisibility(View.GONE);
            tvCumulativeDeal.setText("¥0.00");
            tvAllOrder.setText("0单");
        } else {
            picChart.setVisibility(View.VISIBLE);
            rvLegend.setVisibility(View.VISIBLE);
            // The legend always lists all four statuses, including zero counts, in the same colors
            // the chart uses. The chart itself leaves out zero slices.
            List<LegendEntity> mDatas = new ArrayList<>();
            mDatas.add(new LegendEntity(getResources().getColor(R.color.color_FFFF00), "待付款 " + entity.daifukuancount));
            mDatas.add(new LegendEntity(getResources().getColor(R.color.color_e89200), "待确认 " + entity.daiquerencount));
            mDatas.add(new LegendEntity(getResources().getColor(R.color.color_41B035), "待使用 " + entity.daiusecount));
            mDatas.add(new LegendEntity(getResources().getColor(R.color.color_225CF0), "已完成 " + entity.endcount));
            mLegendAdapter.setNewData(mDatas);
            mLegendAdapter.notifyDataSetChanged();
            // Formats sum through FixValues.formatDouble2 after a yuan sign. The order total is
            // shown as the count followed by the order unit.
            tvCumulativeDeal.setText(String.format("¥%s", FixValues.formatDouble2(entity.sum)));
            tvAllOrder.setText(String.format("%s单", entity.count));
            initPicChart(entity);
        }
    }
}
