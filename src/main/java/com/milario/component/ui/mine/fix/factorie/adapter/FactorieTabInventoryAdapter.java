/*
 * Lays out inventory tab tiles whose heights are computed from the screen width. Tiles titled
 * "补货订单" or "申请补货" show their title and subtitle over the image at a shorter height. All other
 * tiles show only the image, padded and taller.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieTabInventoryEntity;

public class FactorieTabInventoryAdapter extends BaseQuickAdapter<FactorieTabInventoryEntity, BaseViewHolder> {

    public FactorieTabInventoryAdapter() {
        super(R.layout.item_factorie_tab_inventory);
    }

    @Override
    protected void convert(BaseViewHolder holder, FactorieTabInventoryEntity item) {
        // Titles are compared case-insensitively against the two literal strings. A null title
        // falls to the else branch.
        if ("补货订单".equalsIgnoreCase(item.title) || "申请补货".equalsIgnoreCase(item.title)) {
            RelativeLayout rlItem = holder.getView(R.id.rl_item);

            // Integer arithmetic: a 1080px width gives 540 * 109 / 162 = 363 after truncation.
            int height = ScreenUtil.getScreenWidthPix(mContext) / 2 * 109 / 162;
            rlItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            holder.setImageResource(R.id.iv_bg_img, item.imgId);
            holder.setText(R.id.tv_title, item.title);
            holder.setText(R.id.tv_sub_title, item.enTitle);

            holder.setGone(R.id.tv_title, true);
            holder.setGone(R.id.tv_sub_title, true);
        } else {
            RelativeLayout rlItem = holder.getView(R.id.rl_item);

            // The whole expression is computed in int and only then widened to double. If 38dp is
            // 114px on a 1080px screen: (1080 - 114) / 2 = 483, then 483 * 210 / 162 = 626.
            double height = (ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dip2px(mContext, 38)) / 2 * 210 / 162;
            rlItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) height));

            // A 6dp padding on every side is applied only to image-only tiles.
            rlItem.setPadding(ScreenUtil.dip2px(mContext, 6), ScreenUtil.dip2px(mContext, 6), ScreenUtil.dip2px(mContext, 6), ScreenUtil.dip2px(mContext, 6));

            holder.setImageResource(R.id.iv_bg_img, item.imgId);

            holder.setGone(R.id.tv_title, false);
            holder.setGone(R.id.tv_sub_title, false);
        }
    }
}
