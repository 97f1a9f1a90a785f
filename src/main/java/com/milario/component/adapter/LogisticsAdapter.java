/*
 * Draws delivery tracking steps as a vertical timeline, one DeliveryItemEntity per row showing its
 * step text and time. Icons, connecting lines and text colour depend only on the row's layout
 * position and the list size.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.content.res.Resources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.DeliveryItemEntity;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<DeliveryItemEntity, BaseViewHolder> {
    public LogisticsAdapter(Context context, List<DeliveryItemEntity> list) {
        super(R.layout.item_logistics, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryItemEntity item) {
        int infoColor;
        // Only the row at position 1 gets red text; position 0 and all later rows are grey.
        int color = mContext.getResources().getColor(helper.getLayoutPosition() == 1 ? R.color.common_color_red : R.color.common_color_grey);
        infoColor = color;
        if (helper.getLayoutPosition() == 0) {
            helper.setImageResource(R.id.iv_new, R.mipmap.icon_delivery_received);
        } else if (helper.getLayoutPosition() == 1) {
            helper.setImageResource(R.id.iv_new, R.mipmap.icon_delivery_check);
        } else {
            helper.setImageResource(R.id.iv_new, R.mipmap.icon_delivery_nomal);
        }
        // 控制前两条数据的那个图标的显示与隐藏
        helper.setGone(R.id.iv_new, helper.getLayoutPosition() == 0 || (helper.getLayoutPosition() == 1 && mData.size() > 1))
                .setGone(R.id.iv_old, !(helper.getLayoutPosition() == 0) && !(helper.getLayoutPosition() == 1) && mData.size() > 1)
                .setVisible(R.id.logistics_short_line, !(helper.getLayoutPosition() == 0))
                .setGone(R.id.logistics_long_line, !(helper.getLayoutPosition() == mData.size() - 1))
                .setTextColor(R.id.logistics_tv_info, infoColor)
                .setText(R.id.logistics_tv_info, item.step)
                .setText(R.id.logistics_tv_date, item.time);
    }
}
