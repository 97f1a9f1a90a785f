/*
 * Shows replenishment-order statistics for one factory: a pie chart and legend of four
 * order-status counts, a cumulative amount, an order total, and a paged order list. Filter tabs
 * and date pickers set selectType, startTime and endTime, and each change goes through getData,
 * which asks the presenter for both the totals and the current page of orders. The presenter
 * answers through dataTotalSuccess, which fills the summary and chart, and
 * factoryReplenishmentOrderSuccess, which fills or appends to the list. The page and last_page
 * fields are shared by the pull-to-refresh, load-more and response handlers to drive paging.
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
import com.milario.component.ui.mine.fix.broker.adapter.BrokerReplenishmentOrderAdapter;
import com.milario.component.ui.mine.fix.broker.adapter.LegendAdapter;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerReplenishmentDataTotalEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerReplenishmentOrderEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.LegendEntity;
import com.milario.component.ui.mine.fix.broker.presenter.BrokerReplenishmentOrderPresenter;
import com.milario.component.ui.mine.fix.broker.view.IBrokerReplenishmentOrderView;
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
 * Acts as both the fragment and the presenter's view callback, so presenter results arrive
 * directly in the two success methods below.
 */
public class BrokerReplenishmentOrderFragment extends BaseFragment<BrokerReplenishmentOrderPresenter, IBrokerReplenishmentOrderView> implements IBrokerReplenishmentOrderView {

    /**
     * Both come from the fragment arguments in initView and stay 0 until then; orderType is sent
     * as the type parameter and id as factory_id.
     */
    public int orderType = 0;
    public int id = 0;
    /**
     * One-based page of the order list; reset to 1 by refresh and by every tab change, and
     * advanced only by the adapter's load-more listener.
     */
    public int page = 1;
    //当前选择的类型 0.全部  1.日 2.周 3.月 4.自定义
    private int selectType;
    /**
     * Date bounds sent as time and timeend. They are null until a tab is chosen and empty strings
     * after initViewData resets them; day and custom use yyyy-MM-dd, month puts yyyy-MM in
     * startTime only, and only week and custom fill endTime.
     */
    private String startTime;
    private String endTime;

    @BindView(R.id.tv_cumulative_deal)
    TextView tvCumulativeDeal;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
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
    @BindView(R.id.tv_select_where_tips)
    TextView tvSelectWhereTips;
    @BindView(R.id.tv_select_where_end)
    TextView tvSelectWhereEnd;
    @BindView(R.id.rl_select_where)
    LinearLayout rlSelectWhere;
    @BindView(R.id.pic_chart)
    PieChart picChart;
    @BindView(R.id.rv_legend)
    RecyclerView rvLegend;
    @BindView(R.id.broker_refresh_layout)
    SmartRefreshLayout brokerRefreshLayout;
    @BindView(R.id.broker_rv_data)
    RecyclerView brokerRvData;

    @BindView(R.id.ll_empty_data)
    LinearLayout llEmptyData;
    @BindView(R.id.view_empty_no_shop_img)
    ImageView llEmptyDataImg;
    @BindView(R.id.ll_item)
    LinearLayout llItem;

    private BrokerReplenishmentOrderAdapter mAdapter;
    private LegendAdapter mLegendAdapter;

    /**
     * Total page count from the latest non-empty list response; load-more stops once page reaches
     * it.
     */
    private int last_page;

    /**
     * Packs the arguments into a Bundle; initView later reads orderType and id back from it.
     */
    public static BaseFragment newInstance(int type, int id, int index) {
        BrokerReplenishmentOrderFragment fragment = new BrokerReplenishmentOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", type);
        bundle.putInt("id", id);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_broker_replenishment_order;
    }

    @Override
    protected void initView() {
        // Binding must come first because every view field used below is injected here.
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);
        brokerRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setDrawableArrowSize(12.0f)
                .setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_C7C7CE).setEnableLastTime(false));
        brokerRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableArrowSize(12.0f)
                .setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        // The refresh layout's own load-more is off; paging goes through the adapter's load-more
        // listener instead.
        brokerRefreshLayout.setEnableLoadMore(false);
        brokerRefreshLayout.setEnableOverScrollBounce(false);
        brokerRefreshLayout.setEnableOverScrollDrag(false);
        brokerRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The spinner closes at once rather than after the response; resetting page to 1 makes
            // the next list response replace the adapter data instead of appending to it.
            brokerRefreshLayout.finishRefresh();
            page = 1;
            getData();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        brokerRvData.setLayoutManager(layoutManager);
        mAdapter = new BrokerReplenishmentOrderAdapter();
        brokerRvData.setAdapter(mAdapter);
        // Requests only the next order page, not the totals. Example: with last_page 3, reaching
        // the end moves page from 1 to 2, then to 3; the next trigger sees 3 >= 3 and ends
        // loading.
        mAdapter.setOnLoadMoreListener(() -> {
            if (page >= last_page) {
                mAdapter.loadMoreEnd();
            } else {
                page = page + 1;
                mPresenter.factoryReplenishmentOrder(id, orderType, page);
            }
        }, brokerRvData);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvLegend.setLayoutManager(linearLayoutManager);
        mLegendAdapter = new LegendAdapter();

        rvLegend.setAdapter(mLegendAdapter);
        llEmptyDataImg.setImageResource(R.drawable.broker_no_order_data);
        orderType = getArguments().getInt("orderType");
        id = getArguments().getInt("id");
    }

    /**
     * 构建饼状图
     */
    private void initPicChart(BrokerReplenishmentDataTotalEntity entity) {
        // Builds one slice per status with a positive count, adding its color alongside each entry
        // so slice and color indexes stay aligned; zero-count statuses get neither.
        List<PieEntry> values = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        // Evaluates to count as a float (count * 100, then divided by 100.0f), which keeps the
        // divisions below from being integer division. Example: count 8 and daifukuancount 2 give
        // a slice value of 2 / 8.0 * 100 = 25. The only caller passes a non-zero count.
        float sum = entity.count * 100 / 100.0f;
        if (entity.daifukuancount > 0) {
            colors.add(getResources().getColor(R.color.color_FFFF00));
            values.add(new PieEntry(entity.daifukuancount / sum * 100.0f, ""));
        }
        if (entity.daifahuocount > 0) {
            colors.add(getResources().getColor(R.color.color_e89200));
            values.add(new PieEntry(entity.daifahuocount / sum * 100.0f, ""));
        }
        if (entity.yifahuoQuerycount > 0) {
            colors.add(getResources().getColor(R.color.color_41B035));
            values.add(new PieEntry(entity.yifahuoQuerycount / sum * 100.0f, ""));
        }
        if (entity.endQuerycount > 0) {
            colors.add(getResources().getColor(R.color.color_225CF0));
            values.add(new PieEntry(entity.endQuerycount / sum * 100.0f, ""));
        }
        PieDataSet dataSet = new PieDataSet(values, "数据统计");
        //设置颜色的集合
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        // Slice values are already percentages of count, and PercentFormatter prints them with a
        // percent sign.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12.0f);
        data.setValueTextColor(getResources().getColor(R.color.color_FFFFFF));
        // An empty description and a disabled built-in legend leave all labelling to the rvLegend
        // list.
        Description description = new Description();
        description.setText("");
        picChart.setDescription(description);
        picChart.getLegend().setEnabled(false);
        picChart.setDrawHoleEnabled(true);
        picChart.setHoleRadius(40);
        picChart.setTransparentCircleRadius(0f);
        picChart.setData(data);
        picChart.invalidate();
    }

    /**
     * Sends both requests with the current filter and page. The totals map carries startTime and
     * endTime as they stand, so null before any tab choice and empty for the all-time tab; the
     * list call takes only id, orderType and page, so it carries no dates. Does nothing while
     * mPresenter is null.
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
        getData();
        // The content state is set right after the requests go out, without waiting for a
        // response.
        bindUiStatus(UiStatusController.CONTENT);
    }

    @Override
    protected void initVisibleData() {
        getData();
    }

    @OnClick({R.id.tv_select_all, R.id.tv_select_day, R.id.tv_select_week, R.id.tv_select_month, R.id.tv_select_custom, R.id.tv_select_where, R.id.tv_select_where_end})
    public void onClick(View view) {
        // Each tab keeps the same order: set selectType, reset through initViewData (which clears
        // both times and the page), highlight, then fill the default range and fetch; filling the
        // times before initViewData would have them wiped.
        switch (view.getId()) {
            case R.id.tv_select_all:
                selectType = 0;
                initViewData();
                setSelect(tvSelectAll);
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
            case R.id.tv_select_week:
                selectType = 2;
                initViewData();
                setSelect(tvSelectWeek);
                endTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                // Week ends today and starts seven days earlier; 86400000 is one day in
                // milliseconds, and 86400000 * 7 = 604800000 still fits in an int.
                startTime = DateUtil.getDateToString(System.currentTimeMillis() - (86400000 * 7), "yyyy-MM-dd");
                tvSelectWhere.setText(startTime + "至" + endTime);
                getData();
                break;
            case R.id.tv_select_month:
                selectType = 3;
                initViewData();
                setSelect(tvSelectMonth);
                // Month sends only the year and month in startTime; endTime stays empty.
                startTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM");
                tvSelectWhere.setText(startTime);
                getData();
                break;
            case R.id.tv_select_custom:
                selectType = 4;
                initViewData();
                setSelect(tvSelectCustom);
                startTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                // Custom starts as today through tomorrow, so the start is strictly before the
                // end, as both pickers require.
                endTime = DateUtil.getDateToString(System.currentTimeMillis() + 86400000, "yyyy-MM-dd");
                tvSelectWhere.setText(startTime);
                tvSelectWhereEnd.setText(endTime);
                getData();
                break;
            case R.id.tv_select_where:
                // Both pickers read the selectType field, which decides the columns shown and how
                // the chosen date is stored.
                initDateDialog(selectType, "选择日期");
                break;
            case R.id.tv_select_where_end:
                initDateDialogEnd(selectType, "选择日期");
                break;
            default:
                break;
        }
    }

    /**
     * 显示时间选择器
     * 限制日期范围
     *
     * @param timeSelectType 选择类型
     */
    private void initDateDialog(int timeSelectType, String title) {
        // Flags select the picker columns in the order of the labels below: year, month, day,
        // hour, minute, second. The month tab shows only year and month.
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        if (timeSelectType == 3) {
            type = new boolean[]{true, true, false, false, false, false};
        }
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        //设置限制时间范围
        Calendar endDate = Calendar.getInstance();
        // The selectable range runs from 1 January 1920 (Calendar months start at 0) up to now,
        // with now preselected.
        startDate.set(1920, 0, 1);
        TimePickerView pickerView = new TimePickerView(new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Branches on the selectType field at selection time. Day and month replace
                // startTime; week recomputes the seven-day window ending on the chosen day.
                if (selectType == 1) {
                    startTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                    tvSelectWhere.setText(startTime);
                } else if (selectType == 2) {
                    endTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                    startTime = DateUtil.getDateToString(date.getTime() - (86400000 * 7), "yyyy-MM-dd");
                    tvSelectWhere.setText(startTime + "至" + endTime);
                } else if (selectType == 3) {
                    startTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM");
                    tvSelectWhere.setText(startTime);
                } else if (selectType == 4) {
                    // Custom keeps the start strictly before the current end: a date at or after
                    // endTime is refused with a toast and nothing is fetched.
                    if (DateUtil.getStringToDate(endTime, "yyyy-MM-dd") <= date.getTime()) {
                        toast("起始时间要大于终始时间");
                        return;
                    }
                    startTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                    tvSelectWhere.setText(startTime);
                }
                // Every accepted choice triggers a full refetch of totals and list.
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
                .setSubmitColor(getResources().getColor(R.color.color_333333))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .setOutSideCancelable(true)
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                .isCyclic(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false));//是否显示为对话框样式
        pickerView.show();
    }

    /**
     * 显示时间选择器
     * 限制日期范围
     *
     * @param timeSelectType 选择类型
     */
    private void initDateDialogEnd(int timeSelectType, String title) {
        // Same columns and range as initDateDialog; this picker opens only from tvSelectWhereEnd,
        // which initViewData shows only for the custom tab.
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        if (timeSelectType == 3) {
            type = new boolean[]{true, true, false, false, false, false};
        }
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        //设置限制时间范围
        Calendar endDate = Calendar.getInstance();
        startDate.set(1920, 0, 1);
        TimePickerView pickerView = new TimePickerView(new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The end must fall strictly after startTime, compared in milliseconds; an equal
                // or earlier date is refused with a toast and endTime is left unchanged.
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
                .setSubmitColor(getResources().getColor(R.color.color_333333))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .setOutSideCancelable(true)
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                .isCyclic(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false));//是否显示为对话框样式
        pickerView.show();
    }

    /**
     * Highlights by the selectType field, not by the passed view: the matching tab gets the blue
     * background and white text, the others the white background and blue text. Call it only after
     * selectType is set.
     */
    private void setSelect(TextView textView) {
        if (selectType == 0) {
            tvSelectAll.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectAll.setTextColor(getContext().getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectAll.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectAll.setTextColor(ContextCompat.getColor(getContext(), R.color.color_225CF0));
        }
        if (selectType == 1) {
            tvSelectDay.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectDay.setTextColor(getContext().getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectDay.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectDay.setTextColor(ContextCompat.getColor(getContext(), R.color.color_225CF0));
        }
        if (selectType == 2) {
            tvSelectWeek.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectWeek.setTextColor(getContext().getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectWeek.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectWeek.setTextColor(ContextCompat.getColor(getContext(), R.color.color_225CF0));
        }
        if (selectType == 3) {
            tvSelectMonth.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectMonth.setTextColor(getContext().getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectMonth.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectMonth.setTextColor(ContextCompat.getColor(getContext(), R.color.color_225CF0));
        }
        if (selectType == 4) {
            tvSelectCustom.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectCustom.setTextColor(getContext().getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectCustom.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectCustom.setTextColor(ContextCompat.getColor(getContext(), R.color.color_225CF0));
        }
    }

    /**
     * Clears both time fields and labels and resets page to 1, then shows the date row by
     * selectType: hidden for all-time, one date label for day, week and month, and start, tips and
     * end labels for custom.
     */
    public void initViewData() {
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
        return BrokerReplenishmentOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IBrokerReplenishmentOrderView.class;
    }

    @Override
    public void factoryReplenishmentOrderSuccess(BrokerReplenishmentOrderEntity data) {
        // Stops the refresh animation on every response, including pages loaded through load-more.
        brokerRefreshLayout.finishRefresh();
        // Only the all-time tab shows orders; under any date filter both the list and the empty
        // view are hidden.
        if (selectType == 0) {
            // A null body, zero last_page or empty data count as no results: on page 1 the adapter
            // is cleared and the empty view shown, and on a later page loading is simply ended.
            if (data == null || data.last_page == 0 || data.data == null || data.data.size() == 0) {
                bindUiStatus(UiStatusController.CONTENT);
                if (page == 1) {
                    mAdapter.setNewData(new ArrayList<>());
                    brokerRvData.setVisibility(View.GONE);
                    llEmptyData.setVisibility(View.VISIBLE);
                } else {
                    mAdapter.loadMoreEnd();
                }
            } else {
                bindUiStatus(UiStatusController.CONTENT);
                brokerRvData.setVisibility(View.VISIBLE);
                llEmptyData.setVisibility(View.GONE);
                last_page = data.last_page;
                // Load-more stays enabled only while pages remain; with last_page 2 and page 2 it
                // is turned off.
                if (last_page <= page) {
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
                // Page 1 replaces the data, so a refresh or tab change does not stack old rows;
                // later pages append and close the load-more footer.
                if (page == 1) {
                    mAdapter.setNewData(data.data);
                } else {
                    mAdapter.addData(data.data);
                    mAdapter.loadMoreComplete();
                }
            }
        } else {
            bindUiStatus(UiStatusController.CONTENT);
            brokerRvData.setVisibility(View.GONE);
            llEmptyData.setVisibility(View.GONE);
        }
    }

    @Override
    public void dataTotalSuccess(BrokerReplenishmentDataTotalEntity data) {
        // A zero count hides the chart and legend and shows zeros, which also keeps initPicChart
        // from dividing by zero.
        if (data.count == 0) {
            picChart.setVisibility(View.GONE);
            rvLegend.setVisibility(View.GONE);
            tvCumulativeDeal.setText("¥" + "0.00");
            tvAllOrder.setText("0单");
        } else {
            picChart.setVisibility(View.VISIBLE);
            rvLegend.setVisibility(View.VISIBLE);
            // The legend lists all four statuses in the chart's color order, including those with
            // zero counts that get no slice.
            List<LegendEntity> list = new ArrayList<>();
            list.add(new LegendEntity(getResources().getColor(R.color.color_FFFF00), "待付款 " + data.daifukuancount));
            list.add(new LegendEntity(getResources().getColor(R.color.color_e89200), "待发货 " + data.daifahuocount));
            list.add(new LegendEntity(getResources().getColor(R.color.color_41B035), "待收货 " + data.yifahuoQuerycount));
            list.add(new LegendEntity(getResources().getColor(R.color.color_225CF0), "已完成 " + data.endQuerycount));
            mLegendAdapter.setNewData(list);
            mLegendAdapter.notifyDataSetChanged();
            // sum fills the amount label and count the order total.
            tvCumulativeDeal.setText(String.format("¥%s",FixValues.formatDouble2(data.sum)));
            tvAllOrder.setText(String.format("%s单", data.count));
            initPicChart(data);
        }
    }
}
