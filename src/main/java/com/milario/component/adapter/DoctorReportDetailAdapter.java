/*
 * Binds each prescribed drug into an item_report_detail_recipe row: name, unit price,
 * specification, quantity, line total, usage, frequency, dose, days, and a status label mapped
 * from the drug's status code. Three setters hold adapter-wide state that convert reads on every
 * bind: name for the prescribing-doctor header, and flag with flagStr for a muted mode that shows
 * a status banner. Rows already on screen only pick up a change to that state when they are bound
 * again, for example after notifyDataSetChanged. Only the row at position 0 shows the top header
 * section.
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

public class DoctorReportDetailAdapter extends BaseQuickAdapter<PerscriptionDrug, BaseViewHolder> {


    /**
     * When true, every row shows flagStr in the status view and switches its texts to
     * common_color_9a. When false, the status view is hidden and cleared.
     */
    boolean flag=false;
    String flagStr ="";
    /**
     * Prescribing doctor name. When it is empty, the header shows only the base text without the
     * doctor suffix.
     */
    String name ="";
    public DoctorReportDetailAdapter(Context mContext, List<PerscriptionDrug> data) {
        super(R.layout.item_report_detail_recipe, data);
        this.mContext=mContext;
    }
    public void setFlagStr(String flagStr) {
        this.flagStr = flagStr;
    }
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PerscriptionDrug item) {

        // The line total is quantity times price as a float, then formatted by
        // FixValues.formatDouble2. For example, quantity 3 at price 12.5 gives 37.5. price and
        // quantity are unboxed here, so both must be non-null.
        helper.setText(R.id.item_report_detail_recipe_name,item.name)
                .setText(R.id.item_report_detail_recipe_price,"¥"+FixValues.formatDouble2(item.price.floatValue()))
                .setText(R.id.item_report_detail_guige,item.specification)
                .setText(R.id.item_report_detail_count,"X"+item.quantity)
                .setText(R.id.item_report_detail_total_price,"¥"+FixValues.formatDouble2(item.quantity*item.price.floatValue()))
                .setText(R.id.item_report_detail_method,item.usageMethod)
                .setText(R.id.item_report_detail_times,item.frequency)
                .setText(R.id.item_report_detail_jiliang,FixValues.fixStr2(item.onceMetering)+item.onceUnit)
                .setText(R.id.item_report_detail_unit,item.onceUnit)
                .setText(R.id.item_report_detail_date,FixValues.fixStr2(item.daysTaken)+"天");


        // Status codes are compared exactly and case-sensitively. Any code not listed, including
        // null, falls through to the not-purchased label.
        TextView status = helper.getView(R.id.item_report_detail_recipe_status);
        if(TextUtils.equals("PAYMENT",item.status)){    //待缴费
            status.setText("待付款");
        }else if(TextUtils.equals("DELIVER",item.status)){ //待发货
            status.setText("待发货");
        }else if(TextUtils.equals("RECEIVING",item.status)){ //待收货
            status.setText("待收货");
        }else if(TextUtils.equals("INREFUND",item.status)){ //退款中
            status.setText("退款中");
        }else if(TextUtils.equals("REFUNDED",item.status)){ //已退款
            status.setText("已退款");
        }else if(TextUtils.equals("FINISH",item.status)){ //已完成
            status.setText("已完成");
        }else if(TextUtils.equals("CANCLE",item.status)){ //已取消
            status.setText("已取消");
        }else{
            status.setText("未购买");
        }
        // With an empty name the header shows only the prescription label; otherwise the doctor
        // name is appended after it.
        helper.setText(R.id.item_report_detail_p_name,TextUtils.isEmpty(name)?"医生处方":"医生处方  处方医生 "+name);

        // Both branches color the same ten views, so a recycled row never keeps the other mode's
        // colors. In normal mode the total price uses common_color_69 and the rest use
        // common_color_3b.
        if(flag){
            helper.setGone(R.id.item_report_detail_status,true);
            helper.setText(R.id.item_report_detail_status,flagStr);
            helper .setTextColor(R.id.item_report_detail_total_price_pre,mContext.getResources().getColor(R.color.common_color_9a))
                    .setTextColor(R.id.item_report_detail_recipe_name,mContext.getResources().getColor(R.color.common_color_9a))
                    .setTextColor(R.id.item_report_detail_total_price,mContext.getResources().getColor(R.color.common_color_9a))
                    .setTextColor(R.id.item_report_detail_recipe_price,mContext.getResources().getColor(R.color.common_color_9a))
                    .setTextColor(R.id.item_report_detail_count,mContext.getResources().getColor(R.color.common_color_9a))

                    .setTextColor(R.id.item_report_detail_times,mContext.getResources().getColor(R.color.common_color_9a))
                    .setTextColor(R.id.item_report_detail_jiliang,mContext.getResources().getColor(R.color.common_color_9a))
                    .setTextColor(R.id.item_report_detail_unit,mContext.getResources().getColor(R.color.common_color_9a))
                    .setTextColor(R.id.item_report_detail_date,mContext.getResources().getColor(R.color.common_color_9a))
                    .setTextColor(R.id.item_report_detail_method,mContext.getResources().getColor(R.color.common_color_9a));
        }else {
            helper.setGone(R.id.item_report_detail_status,false);
            helper.setText(R.id.item_report_detail_status,"");
            helper .setTextColor(R.id.item_report_detail_total_price_pre,mContext.getResources().getColor(R.color.common_color_3b))
                    .setTextColor(R.id.item_report_detail_recipe_name,mContext.getResources().getColor(R.color.common_color_3b))
                    .setTextColor(R.id.item_report_detail_total_price,mContext.getResources().getColor(R.color.common_color_69))
                    .setTextColor(R.id.item_report_detail_recipe_price,mContext.getResources().getColor(R.color.common_color_3b))
                    .setTextColor(R.id.item_report_detail_count,mContext.getResources().getColor(R.color.common_color_3b))

                    .setTextColor(R.id.item_report_detail_times,mContext.getResources().getColor(R.color.common_color_3b))
                    .setTextColor(R.id.item_report_detail_jiliang,mContext.getResources().getColor(R.color.common_color_3b))
                    .setTextColor(R.id.item_report_detail_unit,mContext.getResources().getColor(R.color.common_color_3b))
                    .setTextColor(R.id.item_report_detail_date,mContext.getResources().getColor(R.color.common_color_3b))
                    .setTextColor(R.id.item_report_detail_method,mContext.getResources().getColor(R.color.common_color_3b));
        }

        // The top header and its divider are visible only at adapter position 0. Every other row
        // hides both.
        final int position =helper.getAdapterPosition();
        helper.setGone(R.id.item_report_detail_top,position==0?true:false).setGone(R.id.item_report_detail_top_line,position==0?true:false);
    }
}
