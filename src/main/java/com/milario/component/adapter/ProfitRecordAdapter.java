/*
 * Binds profit records to item_profit_record rows. Each row shows the order number, title, remark,
 * time and source member, plus a price built from two string resources. The order number and
 * option name appear only for type "5". The member's mobile number is passed through turn2Star
 * before display.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.PromoteRecords;
import com.milario.utils.FixValues;
import com.milario.utils.SpannableStringUtils;

import java.util.List;

/**
 * Description：收益记录
 */
public class ProfitRecordAdapter extends BaseQuickAdapter<PromoteRecords, BaseViewHolder> {

    public ProfitRecordAdapter(Context mContext, List<PromoteRecords> datas) {
        super(R.layout.item_profit_record, datas);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PromoteRecords item) {
        // The two setGone calls make the order number and the option count VISIBLE only when type
        // is "5", and GONE otherwise. The nickname row is hidden when from_nickname is empty,
        // while the mobile text is always set.
        helper.setText(R.id.item_profit_record_no, item.orderno)
                .setText(R.id.item_profit_record_title, item.title)
                .setText(R.id.item_profit_record_des, item.remark)
                //订单号与规格只在类型5时显示
                .setGone(R.id.item_profit_record_no,"5".equalsIgnoreCase(FixValues.fixStr(item.type)))
                .setGone(R.id.item_profit_record_count,"5".equalsIgnoreCase(FixValues.fixStr(item.type)))
                .setText(R.id.item_profit_record_count, FixValues.fixStr(item.optionname))
                .setText(R.id.item_profit_record_time, item.createtime)
                .setGone(R.id.item_profit_record_member_name, !TextUtils.isEmpty(item.from_nickname))
                .setText(R.id.item_profit_record_member_name, item.from_nickname)
                .setText(R.id.item_profit_record_member_mobile, FixValues.turn2Star(item.from_mobile));
        TextView tv = helper.getView(R.id.item_profit_record_price);
        // The price text is money_head2 filled with the price at two decimals, with money_head
        // appended. The builder then applies the text_size_24px dimension before creating the
        // text.
        tv.setText(SpannableStringUtils.getBuilder(mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(item.price)))
                .append(mContext.getResources().getString(R.string.money_head))
                .setTextSize((int) mContext.getResources().getDimension(R.dimen.text_size_24px))
                .create());
    }
}
