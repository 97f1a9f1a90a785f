/*
 * Draws withdrawal progress steps as a vertical timeline. The connecting lines and texts are set
 * from each step's position in the list. Only the last step shows a status icon, message and time,
 * chosen by its status; earlier steps show their msg in the time slot.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.ProfitRecordDetail;

import java.util.List;

public class WithdrawDetailAdapter extends BaseQuickAdapter<ProfitRecordDetail.ProfitRecordDetailNote, BaseViewHolder> {


    public WithdrawDetailAdapter(Context mContext, List<ProfitRecordDetail.ProfitRecordDetailNote> data) {
        super(R.layout.item_withdraw_detail, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitRecordDetail.ProfitRecordDetailNote item) {
        // With three steps, position 0 drops its top line and top view, and position 2 drops its
        // bottom line and gets the status styling. A single step is both first and last.
        int position = helper.getAdapterPosition();

        //第一项 不显示 顶部竖线
        helper.setGone(R.id.logistics_top_line, position != 0);

        //最后一项 不显示 底部竖线
        helper.setGone(R.id.logistics_bottom_line, position != mData.size() - 1);


        helper.setText(R.id.logistics_tv_info, item.title);

        //只有最后一项要特殊处理
        if (position == mData.size() - 1) {


            // Status 0 marks the last step as not yet reached: a gray top line and the old icon,
            // with no status or time. Any other value shows the red line, the new icon, the time,
            // and either msg or a default text saying payment was sent and arrives within three
            // working days.
            if (item.status == 0) {
                helper.setBackgroundRes(R.id.logistics_top_line, R.color.color_ccc);
                helper.setGone(R.id.iv_new, false).setGone(R.id.logistics_tv_status,false)
                        .setGone(R.id.logistics_tv_time,false).setGone(R.id.iv_old,true);
            }else{
                helper.setBackgroundRes(R.id.logistics_top_line, R.color.common_color_deep_red);
                helper.setGone(R.id.iv_new, true).setGone(R.id.logistics_tv_status,true)
                .setText(R.id.logistics_tv_status, TextUtils.isEmpty(item.msg)?"平台已打款，三个工作日内到账":item.msg)
                        .setGone(R.id.logistics_tv_time,true).setText(R.id.logistics_tv_time,item.times)
                        .setGone(R.id.iv_old,false);
            }
        } else {
            // When msg is empty, setVisible keeps the time view's space, unlike the status view,
            // which is removed entirely.
            helper.setGone(R.id.logistics_tv_status,false).setVisible(R.id.logistics_tv_time,!TextUtils.isEmpty(item.msg));
            helper.setText(R.id.logistics_tv_time,item.msg);
        }


        if (position == 0) {
            //第一项 不显示视线
            helper.setGone(R.id.logistics_top_view, false);
        } else {
            helper.setGone(R.id.logistics_top_view, true);
        }

    }
}
