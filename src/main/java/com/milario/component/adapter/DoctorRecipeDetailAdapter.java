/*
 * Binds each PerscriptionDrug of one prescription to an item_recipe_detail_recipe row: name, unit
 * price, specification, quantity, dosage, frequency, days and line total, plus a purchase-status
 * label mapped from the item status. Three adapter-wide settings, flag, flagStr and name, apply to
 * every row: name fills the prescription heading, and flag greys the row and shows flagStr as a
 * status tag. The heading section is shown only on the row at adapter position 0, so it appears
 * once, above the list.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.PerscriptionDrug;
import com.milario.utils.FixValues;

import java.util.List;

public class DoctorRecipeDetailAdapter extends BaseQuickAdapter<PerscriptionDrug,BaseViewHolder> {
    /**
     * These settings are shared by all rows. A setter change reaches only rows bound afterwards,
     * so rows already on screen keep the old values until they are rebound.
     */
    boolean flag = false;
    String flagStr = "";
    String name = "";

    public DoctorRecipeDetailAdapter(Context mContext, List<PerscriptionDrug> data) {
        super(R.layout.item_recipe_detail_recipe, data);
        this.mContext = mContext;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setFlagStr(String flagStr) {
        this.flagStr = flagStr;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, PerscriptionDrug item) {

        // The line total is quantity.intValue() times price.floatValue(): quantity 3 at price 12.5
        // gives 37.5 before FixValues.formatDouble2 formats it. The dose text is the fixed
        // metering followed by the unit, and the unit is also shown on its own.
        helper.setText(R.id.item_recipe_detail_recipe_name,item.name)
                .setText(R.id.item_recipe_detail_recipe_price,"¥"+ FixValues.formatDouble2(item.price.floatValue()))
                .setText(R.id.item_recipe_detail_guige,item.specification)
                .setText(R.id.item_recipe_detail_count,"X"+item.quantity)
                .setText(R.id.item_recipe_detail_method,item.usageMethod)
                .setText(R.id.item_recipe_detail_times,item.frequency)
                .setText(R.id.item_recipe_detail_jiliang, FixValues.fixStr2(item.onceMetering)+item.onceUnit)
                .setText(R.id.item_recipe_detail_unit,item.onceUnit)
                .setText(R.id.item_recipe_detail_date, FixValues.fixStr2(item.daysTaken)+"天")
                .setText(R.id.item_recipe_detail_total_price,"¥"+FixValues.formatDouble2(item.quantity.intValue()*item.price.floatValue()));

        TextView textView = helper.getView(R.id.item_report_detail_recipe_status);
        // TextUtils.equals accepts a null status. Any status not listed here, null included, falls
        // through to the not-purchased text.
        if (TextUtils.equals("PAYMENT",item.status)){
            textView.setText("待付款");
        }else if (TextUtils.equals("DELIVER",item.status)){
            textView.setText("待发货");
        }else if (TextUtils.equals("RECEIVING",item.status)){
            textView.setText("待收货");
        }else if (TextUtils.equals("INREFUND",item.status)){
            textView.setText("退款中");
        }else if (TextUtils.equals("REFUNDED",item.status)){
            textView.setText("已退款");
        }else if (TextUtils.equals("FINISH",item.status)){
            textView.setText("已完成");
        }else if (TextUtils.equals("CANCLE",item.status)){
            textView.setText("已取消");
        }else {
            textView.setText("未购买");
        }

        helper.setText(R.id.item_report_detail_p_name,TextUtils.isEmpty(name)? "医生处方" : "医生处方 "+"处方医生 "+name);

        // Both branches set the same label and the same five colours, so a recycled row never
        // keeps the other branch's appearance.
        if (flag) {
            helper.setGone(R.id.item_report_detail_status,true);
            helper.setText(R.id.item_report_detail_status,flagStr);
            helper.setTextColor(R.id.item_recipe_detail_recipe_name, mContext.getResources().getColor(R.color.common_color_9a))
                    .setTextColor(R.id.item_recipe_detail_count, mContext.getResources().getColor(R.color.common_color_9a))
                    .setTextColor(R.id.item_recipe_detail_recipe_price, mContext.getResources().getColor(R.color.common_color_9a))
                    .setTextColor(R.id.item_recipe_detail_total_price,mContext.getResources().getColor(R.color.common_color_9a))
                    .setTextColor(R.id.item_recipe_detail_total_price_pre,mContext.getResources().getColor(R.color.common_color_9a));
        }else {
            helper.setGone(R.id.item_report_detail_status,false);
            helper.setText(R.id.item_report_detail_status,"");
            helper.setTextColor(R.id.item_recipe_detail_recipe_name,mContext.getResources().getColor(R.color.common_color_3b))
                    .setTextColor(R.id.item_recipe_detail_count,mContext.getResources().getColor(R.color.common_color_3b))
                    .setTextColor(R.id.item_recipe_detail_recipe_price,mContext.getResources().getColor(R.color.common_color_3b))
                    .setTextColor(R.id.item_recipe_detail_total_price,mContext.getResources().getColor(R.color.common_color_3b))
                    .setTextColor(R.id.item_recipe_detail_total_price_pre,mContext.getResources().getColor(R.color.common_color_69));
        }

        // Only the first row, at position 0, shows the heading and its divider line.
        int position = helper.getAdapterPosition();
        helper.setGone(R.id.item_report_detail_top,position == 0)
                .setGone(R.id.item_report_detail_top_line,position == 0);

    }
}
