/*
 * Fills the avatar slots of a team's detail view: a member who has joined shows their avatar, an
 * open slot shows a default image, and the initiator gets a badge.
 */
package com.milario.component.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.widget.CircleImageView;
import com.milario.model.entity.GroupPersonEntity;
import com.milario.utils.FixValues;

import java.util.List;

/**
 * 可参团详情图片适配器
 */
public class CanAddGroupDetailImgAdapter extends BaseQuickAdapter<GroupPersonEntity.GroupUser, BaseViewHolder> {
    public CanAddGroupDetailImgAdapter(Context mContext, List<GroupPersonEntity.GroupUser> data) {
        super(R.layout.item_can_add_group_img, data);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, GroupPersonEntity.GroupUser item) {
        CircleImageView one = helper.getView(R.id.item_group_one);
        // isInGroup alone chooses between the member's own avatar and the fixed default image,
        // whatever avatar the entry holds.
        if (item.isInGroup) {
            HImageLoader.loadHeadImage(mContext, item.avatar, one);
        } else {
            HImageLoader.loadHeadImage(mContext, R.drawable.icon_default_group_img, one);
        }
        // The badge shows only when initiator normalises to "1".
        helper.setGone(R.id.item_master, "1".equalsIgnoreCase(FixValues.fixStr2(item.initiator)));
    }
}
