/*
 * Binds PromoteRecords items into member rows: an avatar in a circular view, nickname, mobile,
 * level and creation time, a divider line, and a short label chosen from member_auth.
 */
package com.milario.component.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.widget.CircleImageView;
import com.milario.model.entity.PromoteRecords;
import com.milario.utils.FixValues;

import java.util.List;

public class MemberAdapter extends BaseQuickAdapter<PromoteRecords, BaseViewHolder> {

    public MemberAdapter(Context mContext, List<PromoteRecords> list) {
        super(R.layout.item_member, list);
        this.mContext = mContext;

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, PromoteRecords entity) {
        CircleImageView logo = holder.getView(R.id.item_member_img);
        HImageLoader.loadHeadImage(mContext, entity.avatar, logo);

        // The divider is shown on every row except the last. With three items, positions 0 and 1
        // show it and position 2 hides it. A null mData hides it. getAdapterPosition also counts
        // header rows, so any header offsets this comparison.
        holder.setText(R.id.item_member_title, entity.nickname)
                .setText(R.id.item_member_identify, entity.mobile)
                .setText(R.id.item_member_type, entity.level)
                .setGone(R.id.line, mData != null && holder.getAdapterPosition() != mData.size() - 1)
                .setText(R.id.item_member_time, entity.createtime);

        // A member_auth of "3" after fixStr2 gives "养车". Any other value, including an empty one,
        // gives "优选". Both branches use the same background.
        if ("3".equalsIgnoreCase(FixValues.fixStr2(entity.member_auth))) {
            holder.setText(R.id.item_type_pre, "养车");
            holder.setBackgroundRes(R.id.item_type_pre, R.drawable.bg_car_pre_red_small);
        } else {
            holder.setText(R.id.item_type_pre, "优选");
            holder.setBackgroundRes(R.id.item_type_pre, R.drawable.bg_car_pre_red_small);
        }
    }
}
