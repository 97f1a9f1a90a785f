/*
 * Shows a pie chart and a colour legend of order counts by status, for either service orders or
 * replenishment orders. initViews binds the views, lets ARouter fill orderType from the launching
 * intent, sets the title and legend list, then asks the presenter for totals. The presenter
 * answers through dataTotalService or dataTotalReplenishment. On a non-zero total, each of these
 * builds four legend rows, turns each non-zero status count into a percentage slice with a
 * matching colour, and hands both lists to initPicChart. The legend adapter and chart are set up
 * in initViews, so both callbacks depend on it having run first.
 */
package com.milario.component.ui.mine.fix.broker.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.broker.adapter.LegendAdapter;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerReplenishmentDataTotalEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.DataTotalEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.LegendEntity;
import com.milario.component.ui.mine.fix.broker.presenter.BrokerMyPieChartPresenterA;
import com.milario.component.ui.mine.fix.broker.view.IBrokerMyPieChartViewA;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.milario.uistatus.UiStatusController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrokerMyPieChartActivity extends BaseActivity<BrokerMyPieChartPresenterA, IBrokerMyPieChartViewA> implements IBrokerMyPieChartViewA {

    @BindView(R.id.pic_chart)
    PieChart picChart;
    @BindView(R.id.rv_legend)
    RecyclerView rvLegend;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    /**
     * Filled by the ARouter syringe from the intent extra "orderType"; 1 selects service orders,
     * and any other value, including the default 0, selects replenishment orders.
     */
    @Autowired
    int orderType;
    /**
     * Created in initViews and fed by both data callbacks, which therefore must not arrive before
     * initViews.
     */
    private LegendAdapter mLegendAdapter;

    @Override
    protected void initViews() {
        // The content view must be set before ButterKnife.bind, which looks the bound ids up
        // inside it.
        setAbContentView(R.layout.fragment_broker_my_pie_chart);
        ButterKnife.bind(this);
        // Must run before orderType is read below; without it the field stays 0 and the
        // replenishment branch is taken.
        ARouter.getInstance().inject(this);
        if (orderType == 1) {
            setTitleText("服务订单");
        } else {
            setTitleText("补货订单");
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvLegend.setLayoutManager(manager);
        mLegendAdapter = new LegendAdapter();
        rvLegend.setAdapter(mLegendAdapter);
        // Inflated without a parent and handed to the adapter as its empty view, for when a zero
        // total clears the legend list.
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty_no_shop_list, null);
        TextView textView = view.findViewById(R.id.view_empty_no_shop_txt);
        ImageView emptyImg = view.findViewById(R.id.view_empty_no_shop_img);
        emptyImg.setImageResource(R.drawable.broker_no_order);
        textView.setText("暂无订单");
        mLegendAdapter.setEmptyView(view);

        // The request carries orderType as a string under "type", e.g. {"type": "1"} for service
        // orders; the branch below only chooses which presenter call sends it.
        Map<String, String> datas = new HashMap<>();
        datas.put("type", String.valueOf(orderType));
        if (orderType == 1) {
            mPresenter.factoryServiceDataTotal(datas);
        } else {
            mPresenter.factoryReplenishmentDataTotal(datas);
        }
    }

    @Override
    protected Class getPresenterClass() {
        return BrokerMyPieChartPresenterA.class;
    }

    @Override
    protected Class getViewClass() {
        return IBrokerMyPieChartViewA.class;
    }

    /**
     * yVals1 and list must be in matching order: the colour at index i paints slice i, so callers
     * add the entry and colour for a status together. Entry values are already percentages, and
     * PercentFormatter draws them as percent labels.
     */
    private void initPicChart(List<PieEntry> yVals1, ArrayList<Integer> list) {
        PieDataSet pieDataSet = new PieDataSet(yVals1, "数据统计");
        pieDataSet.setColors(list);
        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(true);
        pieData.setValueFormatter(new PercentFormatter());
        //设置百分比字体
        pieData.setValueTextSize(12f);
        //设置百分比字体颜色
        pieData.setValueTextColor(getResources().getColor(R.color.color_FFFFFF));
        // 数据集合画入饼状图
        Description description = new Description();
        // An empty description text keeps the chart's default description label from being drawn.
        description.setText("");
        picChart.setDescription(description);
        // The chart's built-in legend is turned off because the RecyclerView legend beside it
        // lists the statuses and counts instead.
        picChart.getLegend().setEnabled(false);
        picChart.setDrawHoleEnabled(false);
        picChart.setHoleRadius(40f);
        picChart.setTransparentCircleRadius(0f);
        // invalidate makes the chart redraw with the new data.
        picChart.setData(pieData);
        picChart.invalidate();
    }

    @Override
    public void dataTotalService(DataTotalEntity data) {
        // A zero total hides the chart and clears the legend instead of dividing by zero; both
        // branches end with CONTENT status, so a zero total shows the empty view rather than a
        // chart.
        if (data.count == 0) {
            picChart.setVisibility(View.GONE);
            mLegendAdapter.setNewData(new ArrayList<>());
            bindUiStatus(UiStatusController.CONTENT);
        } else {
            picChart.setVisibility(View.VISIBLE);
            // The legend lists all four statuses with their counts, including zeros, while the
            // chart below leaves zero statuses out.
            List<LegendEntity> legendEntities = new ArrayList<>();
            legendEntities.add(new LegendEntity(getResources().getColor(R.color.color_FFFF00), "待付款 " + data.daifukuancount));
            legendEntities.add(new LegendEntity(getResources().getColor(R.color.color_e89200), "待确认 " + data.daiquerencount));
            legendEntities.add(new LegendEntity(getResources().getColor(R.color.color_41B035), "待使用 " + data.daiusecount));
            legendEntities.add(new LegendEntity(getResources().getColor(R.color.color_225CF0), "已完成 " + data.endcount));
            mLegendAdapter.setNewData(legendEntities);
            //重新设置数据！！！
            mLegendAdapter.notifyDataSetChanged();

            List<PieEntry> yvals = new ArrayList<>();
            ArrayList<Integer> color = new ArrayList<>();
            // This equals data.count as a float, so the divisions below are floating point: with
            // count 8 and daifukuancount 2, the slice is 2 / 8.0 * 100 = 25.
            float count = data.count * 100 / 100f;
            // Zero counts are skipped so no empty slice or stray colour is added, and each colour
            // is added with its entry to keep the two lists index-aligned.
            if (data.daifukuancount > 0) {
                color.add(getResources().getColor(R.color.color_FFFF00));
                yvals.add(new PieEntry(data.daifukuancount / count * 100, ""));
            }

            if (data.daiquerencount > 0) {
                color.add(getResources().getColor(R.color.color_e89200));
                yvals.add(new PieEntry(data.daiquerencount / count * 100, ""));
            }

            if (data.daiusecount > 0) {
                color.add(getResources().getColor(R.color.color_41B035));
                yvals.add(new PieEntry(data.daiusecount / count * 100, ""));
            }

            if (data.endcount > 0) {
                color.add(getResources().getColor(R.color.color_225CF0));
                yvals.add(new PieEntry(data.endcount / count * 100, ""));
            }

            initPicChart(yvals, color);
            bindUiStatus(UiStatusController.CONTENT);
        }
    }

    @Override
    public void dataTotalReplenishment(BrokerReplenishmentDataTotalEntity data) {
        if (data.count == 0) {
            picChart.setVisibility(View.GONE);
            mLegendAdapter.setNewData(new ArrayList<>());
            bindUiStatus(UiStatusController.CONTENT);
        } else {
            picChart.setVisibility(View.VISIBLE);
            List<LegendEntity> legendEntities = new ArrayList<>();
            legendEntities.add(new LegendEntity(getResources().getColor(R.color.color_FFFF00), "待付款 " + data.daifukuancount));
            legendEntities.add(new LegendEntity(getResources().getColor(R.color.color_e89200), "待发货 " + data.daifahuocount));
            legendEntities.add(new LegendEntity(getResources().getColor(R.color.color_41B035), "待收货 " + data.yifahuoQuerycount));
            legendEntities.add(new LegendEntity(getResources().getColor(R.color.color_225CF0), "已完成 " + data.endQuerycount));
            mLegendAdapter.setNewData(legendEntities);

            List<PieEntry> yvals = new ArrayList<>();
            ArrayList<Integer> color = new ArrayList<>();
            // Each slice is its status count / total * 100; e.g. a total of 5 with endQuerycount 5
            // and the rest 0 gives a single slice of 100.
            float count = data.count * 100 / 100f;
            // Here the entry is added before the colour, but both are still added inside the same
            // check, so their indices stay aligned.
            if (data.daifukuancount > 0) {
                yvals.add(new PieEntry(data.daifukuancount / count * 100, ""));
                color.add(getResources().getColor(R.color.color_FFFF00));
            }

            if (data.daifahuocount > 0) {
                yvals.add(new PieEntry(data.daifahuocount / count * 100, ""));
                color.add(getResources().getColor(R.color.color_e89200));
            }

            if (data.yifahuoQuerycount > 0) {
                yvals.add(new PieEntry(data.yifahuoQuerycount / count * 100, ""));
                color.add(getResources().getColor(R.color.color_41B035));
            }

            if (data.endQuerycount > 0) {
                yvals.add(new PieEntry(data.endQuerycount / count * 100, ""));
                color.add(getResources().getColor(R.color.color_225CF0));
            }

            initPicChart(yvals, color);
            bindUiStatus(UiStatusController.CONTENT);
        }
    }
}
