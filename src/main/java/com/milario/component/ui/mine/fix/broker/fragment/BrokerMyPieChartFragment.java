/*
 * Shows a broker's order totals for one order kind as a pie chart plus a coloured legend list.
 * newInstance stores the order kind in the arguments. initView binds the views, sets up the legend
 * list with a no-orders empty view and reads the kind back. initVisibleData asks the presenter for
 * service or replenishment totals by that kind. The result arrives in dataTotalService or
 * dataTotalReplenishment, which fill the legend and, through initPicChart, the chart.
 */
package com.milario.component.ui.mine.fix.broker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.component.ui.mine.fix.broker.adapter.LegendAdapter;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerReplenishmentDataTotalEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.DataTotalEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.LegendEntity;
import com.milario.component.ui.mine.fix.broker.presenter.BrokerMyPieChartPresenter;
import com.milario.component.ui.mine.fix.broker.view.IBrokerMyPieChartView;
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

/**
 * 经纪人我的订单 饼图
 */
public class BrokerMyPieChartFragment extends BaseFragment<BrokerMyPieChartPresenter, IBrokerMyPieChartView> implements IBrokerMyPieChartView {

    @BindView(R.id.pic_chart)
    PieChart picChart;
    @BindView(R.id.rv_legend)
    RecyclerView rvLegend;
    @BindView(R.id.ll_item)
    LinearLayout llItem;

    /**
     * Legend rows, one per status with its colour and count text; created in initView and refilled
     * by each totals callback.
     */
    private LegendAdapter mLegendAdapter;
    /**
     * Order kind read from the arguments in initView; 1 selects service totals, any other value
     * selects replenishment totals.
     */
    public int orderType;

    /**
     * Stores the order kind and type under the keys orderType and index in the fragment arguments,
     * which Android keeps when it recreates the fragment.
     */
    public static BaseFragment newInstance(int orderType,int type) {
        BrokerMyPieChartFragment instance = new BrokerMyPieChartFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        bundle.putInt("index", type);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void initView() {
        // Views must be bound before any line below touches llItem, rvLegend or picChart.
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);
        bindUiStatus(UiStatusController.CONTENT);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvLegend.setLayoutManager(manager);
        mLegendAdapter = new LegendAdapter();
        rvLegend.setAdapter(mLegendAdapter);
        // Empty view with the no-orders image and text, handed to the legend adapter for when it
        // has no rows.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_no_shop_list, null);
        TextView txtMsg = emptyView.findViewById(R.id.view_empty_no_shop_txt);
        ImageView ivShopImg = emptyView.findViewById(R.id.view_empty_no_shop_img);
        ivShopImg.setImageResource(R.drawable.broker_no_order);
        txtMsg.setText("暂无订单");
        mLegendAdapter.setEmptyView(emptyView);
        // Precondition: the fragment was built through newInstance, because getArguments() is null
        // for a fragment with no arguments set.
        orderType = getArguments().getInt("orderType");
    }

    /**
     * Draws the pie from entries and colours that must be in the same order, so colour i paints
     * slice i. The values are already percentages, and the formatter adds a percent sign to them.
     * The chart's own legend and description are turned off because the list beside it does that
     * job. With the hole off, the chart is a full disc.
     */
    private void initPicChart(List<PieEntry> valueList , ArrayList<Integer> colorsList) {
        PieDataSet pieDataSet = new PieDataSet(valueList, "数据统计");
        pieDataSet.setColors(colorsList);
        PieData data = new PieData(pieDataSet);
        data.setDrawValues(true);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12f);
        data.setValueTextColor(getResources().getColor(R.color.color_FFFFFF));
        Description description = new Description();
        description.setText("");
        picChart.setDescription(description);
        picChart.getLegend().setEnabled(false);
        picChart.setDrawHoleEnabled(false);
        picChart.setHoleRadius(40);
        picChart.setTransparentCircleRadius(0);
        picChart.setData(data);
        // Redraws the chart with the new data.
        picChart.invalidate();
    }

    @Override
    protected void initVisibleData() {
        // If the presenter is not set, no request is made and the chart and legend stay as they
        // are.
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("type", String.valueOf(orderType));
            // 1 requests service totals; any other value requests replenishment totals, including
            // 0 when the arguments lacked the key. orderType is only valid once initView has read
            // it.
            if(orderType==1){
                mPresenter.factoryServiceDataTotal(map);
            }else{
                mPresenter.factoryReplenishmentDataTotal(map);
            }
        }
    }

    @Override
    protected Class getPresenterClass() {
        return BrokerMyPieChartPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IBrokerMyPieChartView.class;
    }


    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_broker_my_pie_chart;
    }

    @Override
    public void goLogin() {
    }

    @Override
    public void dataTotalService(DataTotalEntity entity) {
        // No orders: the chart is hidden and the legend is emptied instead of showing rows of
        // zeros.
        if (entity.count == 0) {
            picChart.setVisibility(View.GONE);
            mLegendAdapter.setNewData(new ArrayList<>());
        } else {
            picChart.setVisibility(View.VISIBLE);
            // The legend always lists all four statuses, even those with a zero count, while the
            // slices below skip zeros.
            List<LegendEntity> legendList = new ArrayList<>();
            legendList.add(new LegendEntity(getResources().getColor(R.color.color_FFFF00), "待付款 " + entity.daifukuancount));
            legendList.add(new LegendEntity(getResources().getColor(R.color.color_e89200), "待确认 " + entity.daiquerencount));
            legendList.add(new LegendEntity(getResources().getColor(R.color.color_41B035), "待使用 " + entity.daiusecount));
            legendList.add(new LegendEntity(getResources().getColor(R.color.color_225CF0), "已完成 " + entity.endcount));
            mLegendAdapter.setNewData(legendList);
            mLegendAdapter.notifyDataSetChanged();
            List<PieEntry> valueList = new ArrayList<>();
            ArrayList<Integer> colorsList = new ArrayList<>();
            // This equals count as a float, which keeps the slice shares from using integer
            // division. For example, count 8 with 2 awaiting payment gives 2/8.0*100, a 25% slice.
            float total = entity.count*100 / (float) 100.0;
            // A status adds its colour and its entry together, and only when its count is
            // positive. This keeps the two lists aligned and leaves no empty slice for a count of
            // 0.
            if(entity.daifukuancount>0){
                colorsList.add(getResources().getColor(R.color.color_FFFF00));
                valueList.add(new PieEntry(entity.daifukuancount/total*100f, ""));
            }
            if(entity.daiquerencount>0){
                colorsList.add(getResources().getColor(R.color.color_e89200));
                valueList.add(new PieEntry(entity.daiquerencount/total*100f, ""));
            }
            if(entity.daiusecount>0){
                colorsList.add(getResources().getColor(R.color.color_41B035));
                valueList.add(new PieEntry(entity.daiusecount/total*100f, ""));
            }
            if(entity.endcount>0){
                colorsList.add(getResources().getColor(R.color.color_225CF0));
                valueList.add(new PieEntry(entity.endcount/total*100f, ""));
            }
            initPicChart(valueList, colorsList);
        }
    }

    @Override
    public void dataTotalReplenishment(BrokerReplenishmentDataTotalEntity entity) {
        // Same flow as dataTotalService, with five statuses that include refunds.
        if (entity.count == 0) {
            picChart.setVisibility(View.GONE);
            mLegendAdapter.setNewData(new ArrayList<>());
        } else {
            picChart.setVisibility(View.VISIBLE);
            List<LegendEntity> legendList = new ArrayList<>();
            legendList.add(new LegendEntity(getResources().getColor(R.color.color_FFFF00), "待付款 " + entity.daifukuancount));
            legendList.add(new LegendEntity(getResources().getColor(R.color.color_e89200), "待发货 " + entity.daifahuocount));
            legendList.add(new LegendEntity(getResources().getColor(R.color.color_41B035), "待收货 " + entity.yifahuoQuerycount));
            legendList.add(new LegendEntity(getResources().getColor(R.color.color_225CF0), "已完成 " + entity.endQuerycount));
            legendList.add(new LegendEntity(getResources().getColor(R.color.color_D51F24), "退款   " + entity.tuikuanQuerycount));
            mLegendAdapter.setNewData(legendList);
            List<PieEntry> valueList = new ArrayList<>();
            ArrayList<Integer> colorsList = new ArrayList<>();
            // As in dataTotalService, total is count as a float. The shares sum to 100 only when
            // the five status counts add up to count. For example, count 10 with counts 3, 2 and 5
            // and two zeros gives slices of 30, 20 and 50.
            float total = entity.count*100 / (float) 100.0;
            if(entity.daifukuancount>0){
                colorsList.add(getResources().getColor(R.color.color_FFFF00));
                valueList.add(new PieEntry(entity.daifukuancount/total*100f, ""));
            }
            if(entity.daifahuocount>0){
                colorsList.add(getResources().getColor(R.color.color_e89200));
                valueList.add(new PieEntry(entity.daifahuocount/total*100f, ""));
            }
            if(entity.yifahuoQuerycount>0){
                colorsList.add(getResources().getColor(R.color.color_41B035));
                valueList.add(new PieEntry(entity.yifahuoQuerycount/total*100f, ""));
            }
            if(entity.endQuerycount>0){
                colorsList.add(getResources().getColor(R.color.color_225CF0));
                valueList.add(new PieEntry(entity.endQuerycount/total*100f, ""));
            }
            // The refund slice uses the same red colour as its legend row.
            if(entity.tuikuanQuerycount>0){
                colorsList.add(getResources().getColor(R.color.color_D51F24));
                valueList.add(new PieEntry(entity.tuikuanQuerycount/total*100f, ""));
            }
            initPicChart(valueList, colorsList);
        }
    }

}
