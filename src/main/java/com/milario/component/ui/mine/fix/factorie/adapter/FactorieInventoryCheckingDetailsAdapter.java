/*
 * Binds each inventory movement record into a list row, choosing the amount sign, color, time
 * label and extra rows from the record's type. The list library calls convert once per visible
 * row, and rows are recycled, so every branch sets the amount text, its color, the time label and
 * the visibility of the brand and oil rows; nothing is left over from a previous record.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieGoodTotalInvoiceEntity;
import com.milario.utils.FixValues;

public class FactorieInventoryCheckingDetailsAdapter extends BaseQuickAdapter<FactorieGoodTotalInvoiceEntity.DataBean, BaseViewHolder> {
    public FactorieInventoryCheckingDetailsAdapter() {
        super(R.layout.item_factorie_inventory_checking_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieGoodTotalInvoiceEntity.DataBean dataBean) {
        helper.setText(R.id.tv_type, dataBean.remark);
        // Type 1 is the only case with a plus sign and the stock-in time label; for example, a num
        // that fixStr2 turns into 5 shows as +5L. Passing false to setGone removes the brand and
        // oil rows.
        if (dataBean.type == 1) {
            helper.setText(R.id.tv_good_num, String.format("+%sL", FixValues.fixStr2(dataBean.num)));
            helper.setTextColor(R.id.tv_good_num, ContextCompat.getColor(mContext, R.color.color_225CF0));
            helper.setText(R.id.tv_time, "入库时间：" + dataBean.created_at);
            helper.setText(R.id.tv_order_num, "订单编号：" + dataBean.orderno);
            helper.setGone(R.id.tv_order_brand, false);
            helper.setGone(R.id.tv_order_oil, false);
        } else if (dataBean.type == 2) {
            helper.setText(R.id.tv_good_num, String.format("-%sL", FixValues.fixStr2(dataBean.num)));
            helper.setTextColor(R.id.tv_good_num, ContextCompat.getColor(mContext, R.color.color_D8061D));
            helper.setText(R.id.tv_time, "出库时间：" + dataBean.created_at);
            helper.setText(R.id.tv_order_num, "订单编号：" + dataBean.orderno);
            helper.setGone(R.id.tv_order_brand, true);
            helper.setGone(R.id.tv_order_oil, true);
            helper.setText(R.id.tv_order_brand, "车辆品牌：" + dataBean.carbrand);
            helper.setText(R.id.tv_order_oil, "保养加注量：" + dataBean.cm_engineoil_volume + "L");
        } else {
            helper.setText(R.id.tv_good_num, String.format("-%sL", FixValues.fixStr2(dataBean.num)));
            helper.setTextColor(R.id.tv_good_num, ContextCompat.getColor(mContext, R.color.color_D8061D));
            helper.setText(R.id.tv_time, "出库时间：" + dataBean.created_at);
            helper.setText(R.id.tv_order_num, "订单编号：" + dataBean.orderno);
            helper.setGone(R.id.tv_order_brand, false);
            helper.setGone(R.id.tv_order_oil, false);
        }
        helper.setText(R.id.tv_order_name, String.format("商品名称：%s",
                dataBean.good.name));
    }
}
