/*
 * Shows one agent's repair-factory counts by review status as a pie chart, a legend list and two
 * counters, filtered by a time range. initViews binds the views, lets ARouter fill mid and
 * requests all-time data; the presenter replies through dataTotalSuccess, which fills the legend
 * and chart. Each filter tab sets selectType, clears and re-shows the date fields, highlights
 * itself, sets default dates and requests again. The two date pickers overwrite startTime or
 * endTime and request again. selectType, startTime, endTime and mid are the shared state that
 * getData sends on every request.
 */
package com.milario.component.ui.mine.fix.manager.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.mine.fix.broker.adapter.LegendAdapter;
import com.milario.component.ui.mine.fix.broker.model.entity.LegendEntity;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalStatisticsData;
import com.milario.component.ui.mine.fix.manager.presenter.RegionalFactoryStatisticsPresenter;
import com.milario.component.ui.mine.fix.manager.view.IRegionalFactoryStatisticsView;
import com.milario.component.widget.pickview.TimePickerView;
import com.milario.utils.DateUtil;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as both the screen and the IRegionalFactoryStatisticsView callback target; getData does
 * nothing while mPresenter is null, so no callback can arrive before a presenter exists.
 */
public class RegionalFactoryStatisticsActivity extends BaseActivity<RegionalFactoryStatisticsPresenter, IRegionalFactoryStatisticsView> implements IRegionalFactoryStatisticsView {

    @BindView(R.id.pic_chart)
    PieChart picChart;
    @BindView(R.id.rv_legend)
    RecyclerView rvLegend;
    /**
     * Set to data.status0 in dataTotalSuccess, or to "0" when the total is zero.
     */
    @BindView(R.id.tv_cumulative_deal)
    TextView tvCount;
    /**
     * Set to data.status1 in dataTotalSuccess, or to "0" when the total is zero.
     */
    @BindView(R.id.tv_all_order)
    TextView tvCount1;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_select_custom)
    TextView tvSelectCustom;
    @BindView(R.id.tv_select_day)
    TextView tvSelectDay;
    @BindView(R.id.tv_select_month)
    TextView tvSelectMonth;
    @BindView(R.id.tv_select_week)
    TextView tvSelectWeek;
    /**
     * Shows the start date, the month, or under the week filter the whole start-to-end range;
     * tapping it opens the start picker.
     */
    @BindView(R.id.tv_select_where)
    TextView tvSelectWhere;
    /**
     * Shows the end date; it is visible, and so tappable, only under the custom filter.
     */
    @BindView(R.id.tv_select_where_end)
    TextView tvSelectWhereEnd;
    @BindView(R.id.rl_select_where)
    LinearLayout rlSelectWhere;
    @BindView(R.id.tv_select_where_tips)
    TextView tvSelectWhereTips;
    /**
     * Filled by ARouter injection from the Intent extra of the same name, and sent as agent_id on
     * every request.
     */
    @Autowired(name = "mid")
    String mid;
    private LegendAdapter mLegendAdapter;
    /**
     * Both dates use yyyy-MM-dd, except startTime under the month filter, which uses yyyy-MM; an
     * empty string means the filter sets no bound.
     */
    private String endTime = "";
    private String startTime = "";
    /**
     * One of all, day, week, month or diy; setSelect, initViewData and the pickers all branch on
     * this value, and it is sent as type.
     */
    String selectType = "all";

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_regional_factory_statistics);
        // Must follow setAbContentView so the bound views exist, and precede initRecyclerView and
        // loadBaseData, which use them.
        ButterKnife.bind(this);
        // Must run before loadBaseData so mid is already set when getData puts it into the first
        // request.
        ARouter.getInstance().inject(this);
        initTitleText();
        initRecyclerView();
        // The first request uses selectType "all" with both dates empty.
        loadBaseData();
    }

    private void initTitleText() {
        setTitleText("维修厂统计");
        setTitleTextColor(R.color.common_color_white);
        mTitlebar.setBackgroundResource(R.color.color_225CF0);
        Picasso.with(this).load(R.mipmap.icon_navigation_back_white).into(logoView);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_225CF0), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);//设置顶部状态栏变色
    }

    /**
     * The legend rows stack vertically, one row per status.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvLegend.setLayoutManager(manager);
        mLegendAdapter = new LegendAdapter();
        rvLegend.setAdapter(mLegendAdapter);
    }

    @Override
    protected Class getPresenterClass() {
        return RegionalFactoryStatisticsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IRegionalFactoryStatisticsView.class;
    }

    @Override
    public void loadBaseData() {
        // The first load passes false; each later filter or date change passes true.
        getData(false);
    }

    /**
     * A zero total hides the chart and legend instead of drawing an empty pie.
     */
    @Override
    public void dataTotalSuccess(RegionalStatisticsData data) {
        if (data.total == 0) {//当总数据为零，不显示图表
            picChart.setVisibility(View.GONE);
            rvLegend.setVisibility(View.GONE);
            tvCount.setText("0");
            tvCount1.setText("0");
        } else {
            picChart.setVisibility(View.VISIBLE);
            rvLegend.setVisibility(View.VISIBLE);
            // The legend lists all four statuses even when a count is zero, while the pie drops
            // zero slices; the colors match those chosen in initPicChart.
            List<LegendEntity> legends = new ArrayList<>();
            legends.add(new LegendEntity(getResources().getColor(R.color.color_225CF0), "已审核 " + data.status1));
            legends.add(new LegendEntity(getResources().getColor(R.color.color_e89200), "未审核 " + data.status0));
            legends.add(new LegendEntity(getResources().getColor(R.color.common_color_deep_red), "已拒绝 " + data.status2));
            legends.add(new LegendEntity(getResources().getColor(R.color.color_999999), "已解约 " + data.block));
            // setNewData replaces the previous legend rows, so repeated responses do not pile up
            // rows.
            mLegendAdapter.setNewData(legends);
            mLegendAdapter.notifyDataSetChanged();
            tvCount.setText(String.valueOf(data.status0));
            tvCount1.setText(String.valueOf(data.status1));
            initPicChart(data);
        }
    }

    /**
     * Turns each nonzero count into a slice holding its percentage of data.total; callers ensure
     * total is not zero.
     */
    private void initPicChart(RegionalStatisticsData data) {
        List<PieEntry> entries = new ArrayList<>();
        // Dividing by 100f makes total a float, so the divisions below are not integer divisions;
        // e.g. status1 3 of total 12 gives 3 / 12.0 * 100 = 25.
        float total = data.total * 100 / 100f;
        ArrayList<Integer> colors = new ArrayList<>();
        // Each color and its entry are added together so the two lists stay index-aligned; a zero
        // count adds neither.
        if (data.status1 > 0) {
            colors.add(getResources().getColor(R.color.color_225CF0));
            entries.add(new PieEntry(data.status1 / total * 100, ""));
        }
        if (data.status0 > 0) {
            colors.add(getResources().getColor(R.color.color_e89200));
            entries.add(new PieEntry(data.status0 / total * 100, ""));
        }
        if (data.status2 > 0) {
            colors.add(getResources().getColor(R.color.common_color_deep_red));
            entries.add(new PieEntry(data.status2 / total * 100, ""));
        }
        if (data.block > 0) {
            colors.add(getResources().getColor(R.color.color_999999));
            entries.add(new PieEntry(data.block / total * 100, ""));
        }
        PieDataSet dataSet = new PieDataSet(entries, "数据统计");
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(true);
        // The entries already hold percentages, so the formatter only shows them with a percent
        // sign.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(12);
        pieData.setValueTextColor(getResources().getColor(R.color.color_FFFFFF));
        // An empty description and the disabled built-in legend leave rvLegend as the only legend.
        Description description = new Description();
        description.setText("");
        picChart.setDescription(description);
        picChart.getLegend().setEnabled(false);
        picChart.setDrawHoleEnabled(true);
        picChart.setHoleRadius(40f);
        picChart.setTransparentCircleRadius(0f);
        // invalidate redraws the chart with the new data, replacing any earlier slices.
        picChart.setData(pieData);
        picChart.invalidate();
    }

    /**
     * Each tab runs the same order: set selectType, run initViewData (which reads selectType and
     * clears both dates), run setSelect, then set default dates and request. Default dates must
     * come after initViewData, or it would wipe them.
     */
    @OnClick({R.id.tv_select_all, R.id.tv_select_custom, R.id.tv_select_day, R.id.tv_select_week, R.id.tv_select_where, R.id.tv_select_month, R.id.tv_select_where_end})
    public void onClick(View view) {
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
                // The custom range defaults to today through the next day (86400000 ms later), so
                // the end-after-start checks in the pickers start out satisfied.
                startTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                endTime = DateUtil.getDateToString(System.currentTimeMillis() + 86400000L, "yyyy-MM-dd");
                tvSelectWhere.setText(startTime);
                tvSelectWhereEnd.setText(endTime);
                getData(true);
                break;
            case R.id.tv_select_day:
                selectType = "day";
                initViewData();
                setSelect();
                // The day filter sets only startTime; endTime stays empty from initViewData.
                startTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                tvSelectWhere.setText(startTime);
                getData(true);
                break;
            case R.id.tv_select_month:
                selectType = "month";
                initViewData();
                setSelect();
                // The month filter sends only a yyyy-MM start.
                startTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM");
                tvSelectWhere.setText(startTime);
                getData(true);
                break;
            case R.id.tv_select_week:
                selectType = "week";
                initViewData();
                setSelect();
                // The week range ends today and starts 604800000 ms (7 × 86400000) earlier; both
                // dates appear in tvSelectWhere.
                endTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                startTime = DateUtil.getDateToString(System.currentTimeMillis() - 604800000L, "yyyy-MM-dd");
                tvSelectWhere.setText(startTime + "至" + endTime);
                getData(true);
                break;
            // The pickers get the current selectType, which fixes the picker columns; the filter
            // itself is unchanged.
            case R.id.tv_select_where:
                initDateDialog(selectType, "选择日期");
                break;
            case R.id.tv_select_where_end:
                initDateDialogEnd(selectType, "选择日期");
                break;
        }
    }

    /**
     * Exactly one of the five tabs ends up blue with white text when selectType is one of the five
     * known values; the rest turn white with blue text.
     */
    private void setSelect() {
        if ("all".equalsIgnoreCase(selectType)) {
            tvSelectAll.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectAll.setTextColor(getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectAll.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectAll.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
        }
        if ("day".equalsIgnoreCase(selectType)) {
            tvSelectDay.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectDay.setTextColor(getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectDay.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectDay.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
        }
        if ("week".equalsIgnoreCase(selectType)) {
            tvSelectWeek.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectWeek.setTextColor(getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectWeek.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectWeek.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
        }
        if ("month".equalsIgnoreCase(selectType)) {
            tvSelectMonth.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectMonth.setTextColor(getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectMonth.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectMonth.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
        }
        if ("diy".equalsIgnoreCase(selectType)) {
            tvSelectCustom.setBackgroundResource(R.drawable.bg_blue_30);
            tvSelectCustom.setTextColor(getResources().getColor(R.color.common_color_white));
        } else {
            tvSelectCustom.setBackgroundResource(R.drawable.bg_white_30);
            tvSelectCustom.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
        }

    }

    /**
     * Clears the previous dates and text before setting visibility, so a new filter never reuses
     * another filter's dates. "all" hides the whole date row; day, week and month show only the
     * start field; diy also shows the tips and the end field.
     */
    public void initViewData() {
        //清空上次筛选项
        tvSelectWhere.setText("");
        tvSelectWhereEnd.setText("");
        endTime = "";
        startTime = "";
        //全部
        if ("all".equalsIgnoreCase(selectType)) {
            tvSelectWhere.setVisibility(View.GONE);
            tvSelectWhereTips.setVisibility(View.GONE);
            tvSelectWhereEnd.setVisibility(View.GONE);
            rlSelectWhere.setVisibility(View.GONE);

        } else if ("day".equalsIgnoreCase(selectType) || "week".equalsIgnoreCase(selectType)) {
            //天、周
            tvSelectWhere.setVisibility(View.VISIBLE);
            tvSelectWhereTips.setVisibility(View.GONE);
            tvSelectWhereEnd.setVisibility(View.GONE);
            rlSelectWhere.setVisibility(View.VISIBLE);
        } else if ("month".equalsIgnoreCase(selectType)) {
            //月
            tvSelectWhere.setVisibility(View.VISIBLE);
            tvSelectWhereTips.setVisibility(View.GONE);
            tvSelectWhereEnd.setVisibility(View.GONE);
            rlSelectWhere.setVisibility(View.VISIBLE);
        } else if ("diy".equalsIgnoreCase(selectType)) {
            //自定义
            tvSelectWhere.setVisibility(View.VISIBLE);
            tvSelectWhereTips.setVisibility(View.VISIBLE);
            tvSelectWhereEnd.setVisibility(View.VISIBLE);
            rlSelectWhere.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 数据请求
     *
     * @param isLoadMore 是否加载状态
     */
    public void getData(boolean isLoadMore) {
        if (null != mPresenter) {
            // Unset dates are sent as empty strings, never null; agent_id is null only if no "mid"
            // extra came with the Intent.
            Map<String, String> map = new HashMap<>();
            map.put("agent_id", mid);
            map.put("start_time", startTime);
            map.put("end_time", endTime);
            map.put("type", selectType);
            // The result comes back through dataTotalSuccess.
            mPresenter.loadFactoryData(map, isLoadMore);
        }
    }

    /**
     * Opens a start-date picker bounded from the start of 2010 to now and preset to now; the
     * choice is applied according to the filter active at the time of the pick.
     */
    private void initDateDialog(String selectType, String title) {
        // The flags follow the setLabel order below (year, month, day, hour, minute, second); the
        // month filter drops the day column.
        boolean[] type = {true, true, true, false, false, false};
        if ("month".equalsIgnoreCase(selectType)) {
            type = new boolean[]{true, true, false, false, false, false};
        }
        Calendar selectedDate = Calendar.getInstance(); // 这时时区设置为系统时区
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so this sets 1 February 2010, keeping the current time
        // of day.
        startDate.set(2010, 1, 1);
        TimePickerView pvTime = new TimePickerView(new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The outer field is read through the activity reference because the selectType
                // parameter shadows it.
                if ("day".equalsIgnoreCase(RegionalFactoryStatisticsActivity.this.selectType)) {
                    startTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                    tvSelectWhere.setText(startTime);
                } else if ("week".equalsIgnoreCase(RegionalFactoryStatisticsActivity.this.selectType)) {
                    // Under the week filter the picked date becomes the end, and the start is
                    // placed seven days before it.
                    endTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                    startTime = DateUtil.getDateToString(date.getTime() - 604800000L, "yyyy-MM-dd");
                    tvSelectWhere.setText(startTime + " 至 " + endTime);
                } else if ("month".equalsIgnoreCase(RegionalFactoryStatisticsActivity.this.selectType)) {
                    startTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM");
                    tvSelectWhere.setText(startTime);
                } else if ("diy".equalsIgnoreCase(RegionalFactoryStatisticsActivity.this.selectType)) {
                    // Under the custom filter a start at or after the current end is rejected with
                    // a toast; startTime stays unchanged and no request is made.
                    if (DateUtil.getStringToDate(endTime, "yyyy-MM-dd") <= date.getTime()) {
                        toast("起始时间要大于终始时间");
                        return;
                    }
                    startTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                    tvSelectWhere.setText(startTime);
                }
                // Every accepted pick sends a new request with isLoadMore true.
                getData(true);
            }

            @Override
            public void onTimeCancle() {
            }
        })
                .setType(type)
                .setContentSize(15)
                .setTitleSize(18)
                .setTitleText(title)
                .setTitleColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_333333))
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .setOutSideCancelable(true)
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                .isCyclic(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false));
        // The picker is built fresh on each tap, so it always opens preset to the current date
        // rather than the last pick.
        pvTime.show();
    }

    /**
     * Opens the end-date picker, which is reachable only under the custom filter; the picker setup
     * matches initDateDialog.
     */
    private void initDateDialogEnd(String selectType, String title) {
        boolean[] type = {true, true, true, false, false, false};
        if ("month".equalsIgnoreCase(selectType)) {
            type = new boolean[]{true, true, false, false, false, false};
        }
        Calendar selectedDate = Calendar.getInstance(); // 这时时区设置为系统时区
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2010, 1, 1);
        TimePickerView pvTime = new TimePickerView(new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The end must be later than startTime; otherwise a toast is shown and both
                // endTime and its label keep their old values.
                if (DateUtil.getStringToDate(startTime, "yyyy-MM-dd") >= date.getTime()) {
                    toast("终始时间要大于起始时间");
                    return;
                }
                endTime = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                tvSelectWhereEnd.setText(endTime);
                // An accepted end date immediately sends a new request.
                getData(true);

            }

            @Override
            public void onTimeCancle() {
            }
        })
                .setType(type)
                .setContentSize(15)
                .setTitleSize(18)
                .setTitleText(title)
                .setTitleColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_333333))
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .setOutSideCancelable(true)
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                .isCyclic(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false));
        pvTime.show();
    }
}
