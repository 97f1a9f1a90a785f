/*
 * Binds one row of the partner list from a ManagerChildEntity: avatar, nickname, phone, sales area
 * and a colored audit status label. The status label follows the same order as the manager list,
 * so block 1 shows the terminated label before status is looked at.
 */
package com.milario.component.ui.mine.fix.manager.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.manager.model.entity.ManagerChildEntity;
import com.milario.component.widget.CircleImageView;
import com.squareup.picasso.Picasso;

/**
 * 合伙人列表
 */
public class PartnerListAdapter extends BaseQuickAdapter<ManagerChildEntity, BaseViewHolder> {

    public PartnerListAdapter(Context mContext) {
        super(R.layout.item_partner_list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ManagerChildEntity item) {
        //status:0=>提交审核,1=>审核通过,2=>拒绝通过; block:1=>解约状态

        CircleImageView imageView = (CircleImageView) helper.getView(R.id.iv_shop_img);
        // An empty avatar URL or a null wxuser makes this throw. The catch clears the avatar and
        // keeps the rest of the row bound.
        try {
            // Picasso loads asynchronously, so only errors raised while the request is being built
            // reach the catch below.
            Picasso.with(mContext)
                    .load(item.wxuser.avatarUrl)
                    .into(imageView);
        } catch (Exception ignored) {
            imageView.setImageDrawable(null);
        }
        helper.setText(R.id.tv_shop_name, item.nickname);
        helper.setText(R.id.tv_shop_user_info, item.phone);
        // String concatenation turns a null sale_area into the text "null" after the prefix.
        helper.setText(R.id.tv_shop_address, "销售区域:" + item.sale_area);
        // A status outside 0 to 2 with block not 1 matches no branch, so the label keeps the text
        // and color the recycled holder last had.
        if (item.block == 1) {
            helper.setText(R.id.tv_audit_status, "已解约");
            helper.setTextColor(R.id.tv_audit_status, ContextCompat.getColor(mContext, R.color.color_999999));
        } else if (item.status == 0) {
            helper.setText(R.id.tv_audit_status, "未审核");
            helper.setTextColor(R.id.tv_audit_status, ContextCompat.getColor(mContext, R.color.color_E89200));
        } else if (item.status == 1) {
            helper.setText(R.id.tv_audit_status, "已审核");
            helper.setTextColor(R.id.tv_audit_status, ContextCompat.getColor(mContext, R.color.color_225CF0));
        } else if (item.status == 2) {
            helper.setText(R.id.tv_audit_status, "已拒绝");
            helper.setTextColor(R.id.tv_audit_status, ContextCompat.getColor(mContext, R.color.color_D51F24));
        }

    }
}
