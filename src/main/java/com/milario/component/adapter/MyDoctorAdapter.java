/*
 * Binds three kinds of doctor-plan rows, owned plans, plans received from others and records of
 * plans sent, each with its own layout registered in the constructor. The base adapter picks the
 * layout from each entity's item type, and convert passes the holder to the bind method for the
 * same constant. Each bind method fills texts and images, enables or disables views by the
 * entity's status, and registers buttons as child clicks for the listener set on the adapter.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.widget.CircleImageView;
import com.milario.model.entity.DoctorEntity;
import com.milario.utils.FixValues;

public class MyDoctorAdapter extends BaseMultiItemQuickAdapter<DoctorEntity,BaseViewHolder> {

    /**
     * Item type values; a DoctorEntity's item type must be one of these for its row to be bound.
     */
    public static final int My_Doctor = 0;
    public static final int My_Doctor_Receive = 1;
    public static final int My_Doctor_Send_Record = 2;

    public MyDoctorAdapter(Context mContext) {
        super(null);
        this.mContext = mContext;
        addItemType(My_Doctor,R.layout.item_my_doctor);
        addItemType(My_Doctor_Receive,R.layout.item_my_doctor_receive);
        addItemType(My_Doctor_Send_Record,R.layout.item_my_doctor_send);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorEntity item) {
        // Any view type other than the three constants falls to default and leaves the row
        // unbound.
        switch (helper.getItemViewType()){
            case My_Doctor:
                bindMyDoctor(helper,item);
                break;
            case My_Doctor_Receive:
                bindMyDoctorReceive(helper, item);
                break;
            case My_Doctor_Send_Record:
                bindMyDoctorSend(helper,item);
                break;
            default:
                break;
        }
    }

    private void bindMyDoctorSend(BaseViewHolder helper, DoctorEntity item) {
        ImageView imgLogo = helper.getView(R.id.item_doctor_logo);
        HImageLoader.loadImage(mContext, item.thumb, imgLogo);
        CircleImageView imgHead = helper.getView(R.id.item_doctor_head_img);
        HImageLoader.loadImage(mContext, item.avatar, imgHead);
        // The period is shown as send_time--exp_time; status "1" reads 已使用 and disables the status
        // view, and any other value reads 未使用 with it enabled.
        helper.setText(R.id.item_doctor_name, item.title)
                .setText(R.id.item_doctor_send_time,item.send_time +"--"+item.exp_time)
                .setText(R.id.item_doctor_nickname, item.nickname)
                .setText(R.id.item_doctor_get_time, "领取时间："+item.receive_time)
                .setText(R.id.item_doctor_limit_time, "有效期至："+item.exp_time)
                .setText(R.id.item_doctor_status, "1".equalsIgnoreCase(FixValues.fixStr2(item.status)) ? "已使用":"未使用")
                .setEnabled(R.id.item_doctor_status, "1".equalsIgnoreCase(FixValues.fixStr2(item.status))?false:true);
                    
    }

    private void bindMyDoctorReceive(BaseViewHolder helper, DoctorEntity item) {
        CircleImageView imgHead = helper.getView(R.id.item_doctor_head_img);
        HImageLoader.loadImage(mContext, item.give_avatar, imgHead);
        ImageView imgLogo = helper.getView(R.id.item_doctor_logo);
        HImageLoader.loadImage(mContext, item.thumb, imgLogo);
        // The resource is formatted with a label and the yen sign joined to the price, and the
        // result is parsed as HTML before it is set.
        String formatStr = mContext.getResources().getString(R.string.doctor_my_plan_money);
        helper.setText(R.id.item_doctor_nickname,item.give_nickname)
                .setText(R.id.item_doctor_name,item.title)
                .setText(R.id.item_doctor_limit_time,item.times)
                .setText(R.id.item_doctor_money,Html.fromHtml(String.format(formatStr,"价值金额：","\u00a5"+item.price)))
                .setText(R.id.item_doctor_status,"亲朋赠送");
        // Only status "1" enables the row, the receive button and the status view; any other
        // value, an empty one included, disables all three.
        if ("1".equalsIgnoreCase(FixValues.fixStr2(item.status))){
            helper.setEnabled(R.id.item_my_doctor_parent,true);
            helper.setEnabled(R.id.item_doctor_receive_btn,true);
            helper.setEnabled(R.id.item_doctor_status,true);
        }else {
            helper.setEnabled(R.id.item_my_doctor_parent,false);
            helper.setEnabled(R.id.item_doctor_receive_btn,false);
            helper.setEnabled(R.id.item_doctor_status,false);
        }
        // Receive-button taps go to the adapter's child-click listener; while disabled the button
        // takes no taps.
        helper.addOnClickListener(R.id.item_doctor_receive_btn);
    }

    void bindMyDoctor(BaseViewHolder helper, DoctorEntity item) {
        ImageView imgLogo = helper.getView(R.id.item_doctor_logo);
        HImageLoader.loadImage(mContext,item.thumb,imgLogo);
        String formatStr = mContext.getResources().getString(R.string.doctor_my_plan_money);
        // type "1" labels the plan 自行购买 and any other value 亲朋赠送; the remaining gift count is
        // shown as fixStr2 returns it.
        helper.setText(R.id.item_doctor_time,item.times)
                .setText(R.id.item_doctor_name, item.title)
                .setText(R.id.item_doctor_buy_time, item.content)
                .setText(R.id.item_doctor_count,
                        "可转赠次数剩余:"+ FixValues.fixStr2(item.lave_nums)+"次")
                .setText(R.id.item_doctor_status, "1".equalsIgnoreCase(FixValues.fixStr2(item.type))?"自行购买":"亲朋赠送")
                .setText(R.id.item_doctor_money,Html.fromHtml(String.format(formatStr,"付款金额：","\u00a5"+item.price)));
        // Same rule as the received row: only status "1" enables the row, both buttons and the
        // status view.
        if ("1".equalsIgnoreCase(FixValues.fixStr2(item.status))){
            helper.setEnabled(R.id.item_my_doctor_parent,true);
            helper.setEnabled(R.id.item_my_doctor_btn1,true);
            helper.setEnabled(R.id.item_my_doctor_btn2,true);
            helper.setEnabled(R.id.item_doctor_status,true);
        }else {
            helper.setEnabled(R.id.item_my_doctor_parent,false);
            helper.setEnabled(R.id.item_my_doctor_btn1,false);
            helper.setEnabled(R.id.item_my_doctor_btn2,false);
            helper.setEnabled(R.id.item_doctor_status,false);
        }
        helper.addOnClickListener(R.id.item_my_doctor_btn1);
        helper.addOnClickListener(R.id.item_my_doctor_btn2);
    }
}
