/*
 * Binds each order on the invoice-details screen as a card with its order time, a fixed completed
 * status and a nested vertical list of its goods. Every bind builds a new LinearLayoutManager and
 * a new FactorieReplenishmentOrdersGoodAdapter for the inner RecyclerView and hands it the order's
 * order_goods. Because of this, the inner list always shows the goods of the item currently bound
 * to the reused row.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInvoiceListEntity;
import com.milario.utils.DateUtil;

public class FactorieNewInvoiceDetailsOrderAdapter extends BaseQuickAdapter<FactorieInvoiceListEntity.DataBean, BaseViewHolder> {
    public FactorieNewInvoiceDetailsOrderAdapter() {
        super(R.layout.item_factorie_new_invoice_details_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieInvoiceListEntity.DataBean item) {
        helper.setText(R.id.tv_order_num, String.format("下单时间：%s", DateUtil.getDateToString(item.time * 1000L, "yyyy-MM-dd HH:mm:ss")));//时间戳转换
        helper.setText(R.id.tv_order_status, "已完成");

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        RecyclerView rv_good_list = helper.getView(R.id.rv_good_list);
        rv_good_list.setLayoutManager(manager);
        // A fresh inner adapter on every bind means no goods from a previously bound order remain
        // when the row is reused.
        FactorieReplenishmentOrdersGoodAdapter goodAdapter = new FactorieReplenishmentOrdersGoodAdapter();
        rv_good_list.setAdapter(goodAdapter);
        goodAdapter.setNewData(item.order_goods);
        goodAdapter.notifyDataSetChanged();
    }
}
