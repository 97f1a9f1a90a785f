/*
 * Draws a vertical timeline of after-sale progress. Each row shows a title, description and date,
 * plus a node icon and three line segments coloured by the step's status and position. Only the
 * first row shows an action button, which becomes clickable and reports through the child-click
 * listener when canBack is true.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.CancelProgressEntity;
import com.milario.utils.StringUtils;

import java.util.List;

/**
 * Description：售后结果
 */
public class RefundResultAdapter extends BaseQuickAdapter<CancelProgressEntity.OrderProgress, BaseViewHolder> {

    public RefundResultAdapter(Context mContext, List<CancelProgressEntity.OrderProgress> datas) {
        super(R.layout.item_refund_result, datas);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CancelProgressEntity.OrderProgress item) {
        // The short line above the node is INVISIBLE on the first row, and both long lines are
        // GONE on the last, so the timeline starts and ends at a node.
        helper.setVisible(R.id.logistics_short_line, helper.getLayoutPosition() != 0)
                .setGone(R.id.logistics_long_line, helper.getLayoutPosition() != mData.size() - 1)
                .setGone(R.id.logistics_long_line1, helper.getLayoutPosition() != mData.size() - 1)
                .setText(R.id.logistics_tv_info, item.title);
        helper.setText(R.id.logistics_tv_desc, item.desc);
        View iv = helper.getView(R.id.iv_new);
        //时间轴状态样式即描述
        if (item.status == 0) {
            // For status 0, the first row gets the active icon with only the first long line red.
            // Later rows get the inactive icon with every segment grey.
            if (helper.getAdapterPosition() == 0) {
                iv.setBackgroundResource(R.drawable.icon_apply_cancel_order);
                helper.setBackgroundColor(R.id.logistics_long_line, mContext.getResources().getColor(R.color.common_color_deep_red));
                helper.setBackgroundColor(R.id.logistics_long_line1, mContext.getResources().getColor(R.color.color_ccc));
                helper.setBackgroundColor(R.id.logistics_short_line, mContext.getResources().getColor(R.color.color_ccc));
            } else {
                iv.setBackgroundResource(R.drawable.icon_apply_cancel_order_un);
                helper.setBackgroundColor(R.id.logistics_long_line, mContext.getResources().getColor(R.color.color_ccc));
                helper.setBackgroundColor(R.id.logistics_long_line1, mContext.getResources().getColor(R.color.color_ccc));
                helper.setBackgroundColor(R.id.logistics_short_line, mContext.getResources().getColor(R.color.color_ccc));
            }
        } else if (item.status == 1) {
            // Status 1 and any other value render identically: active icon and all three segments
            // deep red.
            iv.setBackgroundResource(R.drawable.icon_apply_cancel_order);
            helper.setBackgroundColor(R.id.logistics_long_line, mContext.getResources().getColor(R.color.common_color_deep_red));
            helper.setBackgroundColor(R.id.logistics_long_line1, mContext.getResources().getColor(R.color.common_color_deep_red));
            helper.setBackgroundColor(R.id.logistics_short_line, mContext.getResources().getColor(R.color.common_color_deep_red));
        } else {
            iv.setBackgroundResource(R.drawable.icon_apply_cancel_order);
            helper.setBackgroundColor(R.id.logistics_long_line, mContext.getResources().getColor(R.color.common_color_deep_red));
            helper.setBackgroundColor(R.id.logistics_long_line1, mContext.getResources().getColor(R.color.common_color_deep_red));
            helper.setBackgroundColor(R.id.logistics_short_line, mContext.getResources().getColor(R.color.common_color_deep_red));
        }
        //step time
        if (TextUtils.isEmpty(item.time)) {
            // The date view is made VISIBLE in both cases. An empty time shows an empty string;
            // otherwise the value is formatted by longToDataStr2.
            helper.setGone(R.id.logistics_tv_date, true).setText(R.id.logistics_tv_date, "");
        } else {
            helper.setGone(R.id.logistics_tv_date, true).setText(R.id.logistics_tv_date, StringUtils.longToDataStr2(item.time));
        }

        final TextView tv = helper.getView(R.id.item_order_btn);

        // The button belongs only to the newest step at position 0.
        if (helper.getAdapterPosition() == 0) {
            tv.setVisibility(View.VISIBLE);
            //只有可以点击才加入点击事件
            if (item.canBack) {
                tv.setBackgroundResource(R.drawable.bg_btn_with_corner_red_in_white);
                tv.setTextColor(mContext.getResources().getColor(R.color.common_color_deep_red));
                tv.setEnabled(true);
                // The child click is registered only when canBack is true. In the disabled branch,
                // setEnabled(false) stops taps from performing a click even if an earlier bind
                // registered the id.
                helper.addOnClickListener(R.id.item_order_btn);
            } else {
                tv.setBackgroundResource(R.drawable.bg_btn_with_corner);
                tv.setEnabled(false);
                tv.setTextColor(mContext.getResources().getColor(R.color.common_color_white));
            }
        } else {
            // Other rows hide the button and re-enable it, so a recycled view does not carry the
            // disabled state into a later first-row bind.
            tv.setVisibility(View.GONE);
            tv.setEnabled(true);
        }
    }
}
