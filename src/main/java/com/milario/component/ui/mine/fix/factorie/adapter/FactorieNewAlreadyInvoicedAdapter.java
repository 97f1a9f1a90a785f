/*
 * Binds invoice-request records into rows showing the request time, an invoiced or not-invoiced
 * status, the content, a price with enlarged digits, the order count and a fixed view-invoice
 * button. The status comes only from whether the record has an image: no image means not yet
 * invoiced. The button is registered as a child click for the hosting screen.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieAlreadyInvoicedEntity;
import com.milario.utils.DateUtil;
import com.milario.utils.NewSpannableStringUtils;

/**
 * 已开票
 */
public class FactorieNewAlreadyInvoicedAdapter extends BaseQuickAdapter<FactorieAlreadyInvoicedEntity.DataBean, BaseViewHolder> {

    public FactorieNewAlreadyInvoicedAdapter() {
        super(R.layout.item_factorie_already_invoiced);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieAlreadyInvoicedEntity.DataBean item) {
        helper.setText(R.id.tv_order_num, String.format("申请时间：%s", DateUtil.getDateToString(item.time * 1000L, "yyyy-MM-dd HH:mm:ss")));//时间戳转换
        // TextUtils.isEmpty treats both null and "" as having no image, so either one shows the
        // not-invoiced label.
        if (TextUtils.isEmpty(item.img)) {
            helper.setText(R.id.tv_order_status, "未开票");
        } else {
            helper.setText(R.id.tv_order_status, "已开票");
        }
        helper.setText(R.id.tv_content, item.content);
        // The currency sign is the base text and item.num is appended with setProportion(1.5f), so
        // the amount is drawn at 1.5 times the sign's size.
        helper.setText(R.id.tv_price, NewSpannableStringUtils.getBuilder("￥")
                .append(item.num).setProportion(1.5f)
                .create());
        // ordercount is inserted through %s, so any value type is accepted and printed as its
        // string form.
        helper.setText(R.id.tv_all_price, String.format("共%s个订单", item.ordercount));
        helper.setText(R.id.tv_btn01, "查看发票");
        helper.setTextColor(R.id.tv_btn01, ContextCompat.getColor(mContext, R.color.color_225CF0));
        helper.setBackgroundRes(R.id.tv_btn01, R.drawable.factorie_bg_225cf0_border_30);
        helper.addOnClickListener(R.id.tv_btn01);
    }
}
