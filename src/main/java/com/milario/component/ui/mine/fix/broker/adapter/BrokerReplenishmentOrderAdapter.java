/*
 * Binds one replenishment order: a status label and color with a formatted time, and a nested
 * vertical list of its goods. Every status branch formats the same time field, given in seconds
 * and multiplied by 1000L into milliseconds, and changes only the wording and the color. The goods
 * list is bound through a fresh BrokerReplenishmentOrderGoodAdapter on each bind.
 */
package com.milario.component.ui.mine.fix.broker.adapter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerReplenishmentOrderEntity;
import com.milario.utils.DateUtil;

public class BrokerReplenishmentOrderAdapter extends BaseQuickAdapter<BrokerReplenishmentOrderEntity.DataBean, BaseViewHolder> {

    public BrokerReplenishmentOrderAdapter() {
        super(R.layout.item_broker_replenishment_orders);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrokerReplenishmentOrderEntity.DataBean item) {

        // Status 0 is awaiting payment and 1 is awaiting shipment, both labelled by their own
        // wording. The 1000L keeps the product in long range, for example 1700000000 × 1000 =
        // 1700000000000. Values without a matching branch leave the label and time from any
        // earlier binding.
        if (item.status == 0) {
            helper.setText(R.id.tv_order_status, "待付款");
            helper.setText(R.id.tv_order_time, String.format("下单时间：%s", DateUtil.getDateToString(item.time * 1000L, "yyyy-MM-dd HH:mm:ss")));
            helper.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.color_e89200));
        } else if (item.status == 1) {
            helper.setText(R.id.tv_order_status, "待发货");
            helper.setText(R.id.tv_order_time, String.format("发货时间：%s", DateUtil.getDateToString(item.time * 1000L, "yyyy-MM-dd HH:mm:ss")));
            helper.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.color_41B035));
        } else if (item.status == 2) {
            helper.setText(R.id.tv_order_status, "已发货");
            helper.setText(R.id.tv_order_time, String.format("发货时间：%s", DateUtil.getDateToString(item.time * 1000L, "yyyy-MM-dd HH:mm:ss")));
            helper.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.color_41B035));
        } else if (item.status == 3) {
            // Returns, exchanges and cancellations share the red color. Completion uses blue, and
            // the shipping states use green.
            helper.setText(R.id.tv_order_status, "退货");
            helper.setText(R.id.tv_order_time, String.format("退货时间：%s", DateUtil.getDateToString(item.time * 1000L, "yyyy-MM-dd HH:mm:ss")));
            helper.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.color_D51F24));
        } else if (item.status == 4) {
            helper.setText(R.id.tv_order_status, "换货");
            helper.setText(R.id.tv_order_time, String.format("换货时间：%s", DateUtil.getDateToString(item.time * 1000L, "yyyy-MM-dd HH:mm:ss")));
            helper.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.color_D51F24));
        } else if (item.status == 5) {
            helper.setText(R.id.tv_order_status, "已完成");
            helper.setText(R.id.tv_order_time, String.format("完成时间：%s", DateUtil.getDateToString(item.time * 1000L, "yyyy-MM-dd HH:mm:ss")));
            helper.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.color_225CF0));
        } else if (item.status == 6) {
            helper.setText(R.id.tv_order_status, "取消");
            helper.setText(R.id.tv_order_time, String.format("取消时间：%s", DateUtil.getDateToString(item.time * 1000L, "yyyy-MM-dd HH:mm:ss")));
            helper.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.color_D51F24));

        } else if (item.status == 6) {
            helper.setText(R.id.tv_order_status, "关闭");
            helper.setText(R.id.tv_order_time, String.format("下单时间：%s", DateUtil.getDateToString(item.time * 1000L, "yyyy-MM-dd HH:mm:ss")));
            helper.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.color_D51F24));
        }

        // A new layout manager and goods adapter are created on every bind. They replace whatever
        // a recycled row held, so no inner list state carries over from a previous order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        RecyclerView rv_good_list = helper.getView(R.id.rv_good_list);
        rv_good_list.setLayoutManager(linearLayoutManager);
        BrokerReplenishmentOrderGoodAdapter brokerReplenishmentOrderGoodAdapter = new BrokerReplenishmentOrderGoodAdapter();
        rv_good_list.setAdapter(brokerReplenishmentOrderGoodAdapter);
        // Hands the order's goods list to the inner adapter, which binds each entry through
        // BrokerReplenishmentOrderGoodAdapter.convert.
        brokerReplenishmentOrderGoodAdapter.setNewData(item.order_goods);
        brokerReplenishmentOrderGoodAdapter.notifyDataSetChanged();
    }
}
