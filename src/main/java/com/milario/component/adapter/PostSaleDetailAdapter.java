/*
 * Draws an after-sale progress timeline in which the first row is the newest: black text and a new
 * icon on it, grey text and an old icon on the rest. The connecting lines are left off above the
 * first row and below the last. Each row's status code sets the text and visibility of its action
 * button, and clicks on that button go to the adapter's child-click listener.
 */
package com.milario.component.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.DeliveryItemEntity;
import com.milario.utils.FixValues;

import java.util.List;

public class PostSaleDetailAdapter extends BaseQuickAdapter<DeliveryItemEntity, BaseViewHolder> {

    public PostSaleDetailAdapter(Context context, List<DeliveryItemEntity> list) {
        super(R.layout.item_post_sale_detail, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryItemEntity item) {

        // Only position 0 gets black text; all other rows get grey.
        int color = mContext.getResources().getColor(helper.getLayoutPosition() == 0 ? R.color.common_color_black : R.color.common_color_grey);
        // With three rows, row 0 shows only the long line, row 1 both lines and row 2 only the
        // short line. The old icon appears only when there is more than one row.
        helper.setGone(R.id.iv_new, helper.getLayoutPosition() == 0 && mData.size() >= 1)      //new图标
                .setGone(R.id.iv_old, helper.getLayoutPosition() != 0 && mData.size() > 1)      //old图标
                .setVisible(R.id.logistics_short_line, helper.getLayoutPosition() != 0)     //非第一项显示圆点短线
                .setVisible(R.id.logistics_long_line, helper.getLayoutPosition() != mData.size() - 1)    //非最后一项显示圆点长线
                .setTextColor(R.id.logistics_tv_info, color)
                .setText(R.id.logistics_tv_info, item != null ? item.title : "未知")  //内容
                .setText(R.id.logistics_tv_date, item != null ? item.createtime : "未知");  //日期

        // The payment and contact buttons are hidden on every row; only item_post_tv_look can
        // show.
        helper.setGone(R.id.item_post_tv_money, false); //付款
        helper.setGone(R.id.item_post_tv_tel, false);   //联系客服

        // The status is passed through FixValues.fixStr2 before comparing. Code 0 hides the
        // button, 1 shows "contact customer service", 3 "fill in shipping details", 2 "view
        // logistics" and 4 "confirm receipt".
        if (item != null && "0".equalsIgnoreCase(FixValues.fixStr2(item.status))) {

            helper.setGone(R.id.item_post_tv_look, false);

        } else if (item != null && "1".equalsIgnoreCase(FixValues.fixStr2(item.status))) {

            helper.setText(R.id.item_post_tv_look, "联系客服");
            helper.setGone(R.id.item_post_tv_look, true);

        } else if (item != null && "3".equalsIgnoreCase(FixValues.fixStr2(item.status))) {

            helper.setText(R.id.item_post_tv_look, "填写寄货信息");
            helper.setGone(R.id.item_post_tv_look, true);

        } else if (item != null && "2".equalsIgnoreCase(FixValues.fixStr2(item.status))) {

            helper.setText(R.id.item_post_tv_look, "查看物流");
            helper.setGone(R.id.item_post_tv_look, true);

        } else if (item != null && "4".equalsIgnoreCase(FixValues.fixStr2(item.status))) {

            helper.setText(R.id.item_post_tv_look, "确认收货");
            helper.setGone(R.id.item_post_tv_look, true);

        }

        // The click listener is registered whether or not the button is shown.
        helper.addOnClickListener(R.id.item_post_tv_look);

    }
}
