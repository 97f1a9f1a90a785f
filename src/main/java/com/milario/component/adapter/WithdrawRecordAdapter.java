/*
 * Fills a withdrawal record row with the formatted amount, time, order number, type and status
 * text, and colors the status according to the status1 flag.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.WithdrawEntity;
import com.milario.utils.FixValues;

import java.util.List;

public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawEntity, BaseViewHolder> {


    public WithdrawRecordAdapter(Context mContext, List<WithdrawEntity> data) {
        super(R.layout.item_withdraw_record, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawEntity item) {

        // formatDouble2 formats the amount, while the time, order number and type are placed into
        // string resource formats.
        helper.setText(R.id.item_withdraw_money,FixValues.formatDouble2(item.amount))
                .setText(R.id.item_withdraw_time,String.format(mContext.getResources().getString(R.string.item_withdraw_time),item.times))
                .setText(R.id.item_withdraw_orderno,String.format(mContext.getResources().getString(R.string.item_withdraw_order),item.orderno))
                .setText(R.id.item_withdraw_type,String.format(mContext.getResources().getString(R.string.item_withdraw_order),item.type));

        TextView status = helper.getView(R.id.item_withdraw_status);
        // status is shown as given; status1 decides its color separately.
        status.setText(item.status);
        //字符串”1“ 代表改变字体颜色
        if ("1".equalsIgnoreCase(FixValues.fixStr(item.status1))){
            status.setTextColor(mContext.getResources().getColor(R.color.common_color_deep_red));
        }else {
            status.setTextColor(mContext.getResources().getColor(R.color.common_color_black));
        }
    }
}
