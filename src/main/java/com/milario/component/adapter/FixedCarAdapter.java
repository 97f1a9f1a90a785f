/*
 * Binds fixed-car entries to rows with a title, a head-style image and, for entries whose type is
 * "1", a coloured verification label. Entries of any other type have the label hidden.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.FixedCarEntity;
import com.milario.utils.FixValues;

import java.util.List;

public class FixedCarAdapter extends BaseQuickAdapter<FixedCarEntity, BaseViewHolder> {

    public FixedCarAdapter(Context mContext, List<FixedCarEntity> mList) {
        super(R.layout.item_fixed_car, mList);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, FixedCarEntity info) {
        holder.setText(R.id.item_fixed_car_txt, info.title);
        // Loaded with loadHeadImage, unlike the list images in the other adapters, which use
        // loadImage.
        HImageLoader.loadHeadImage(mContext, info.thumb, (ImageView) holder.getView(R.id.item_fixed_car_img));
        // e.g. type "1" with verify_status "3" shows 未通过 in common_color_deep_red_verify.
        if ("1".equalsIgnoreCase(FixValues.fixStr2(info.type))) {
            // A verify_status outside -1, 0, 1 and 3 shows an empty label.
            if ("-1".equalsIgnoreCase(FixValues.fixStr2(info.verify_status))) {
                // "-1" and "0" share the common_color_ccc colour; only "1" uses light blue.
                holder.setText(R.id.item_fixed_car_status, "未认证");
                holder.setTextColor(R.id.item_fixed_car_status, mContext.getResources().getColor(R.color.common_color_ccc));
            } else if ("0".equalsIgnoreCase(FixValues.fixStr2(info.verify_status))) {
                holder.setText(R.id.item_fixed_car_status, "认证中");
                holder.setTextColor(R.id.item_fixed_car_status, mContext.getResources().getColor(R.color.common_color_ccc));
            } else if ("1".equalsIgnoreCase(FixValues.fixStr2(info.verify_status))) {
                holder.setText(R.id.item_fixed_car_status, "已认证");
                holder.setTextColor(R.id.item_fixed_car_status, mContext.getResources().getColor(R.color.common_color_light_blue));
            } else if ("3".equalsIgnoreCase(FixValues.fixStr2(info.verify_status))) {
                holder.setText(R.id.item_fixed_car_status, "未通过");
                holder.setTextColor(R.id.item_fixed_car_status, mContext.getResources().getColor(R.color.common_color_deep_red_verify));
            } else {
                holder.setText(R.id.item_fixed_car_status, "");
            }
            // Visible for every type "1" entry, including those whose label text is empty.
            holder.setGone(R.id.item_fixed_car_status, true);
        } else {
            holder.setGone(R.id.item_fixed_car_status, false);
        }
    }
}
