/*
 * Draws a horizontal step indicator for after-sale progress. Each title gets an equal share of the
 * usable width, connecting lines on both sides, and a reached, refused or pending marker. The
 * marker depends on STEP, which setStep sets. Width is computed in the constructor and recomputed
 * in setNewData with a different margin formula. setStep only stores the value, so the caller must
 * refresh the list for it to take effect.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.model.entity.DeliveryItemEntity;

import java.util.List;

/**
 * Description：售后商品标题栏
 */
public class PostSaleTitleAdapter extends BaseQuickAdapter<DeliveryItemEntity, BaseViewHolder> {
    /**
     * Stays 0 when the list is null or empty; convert then leaves the XML width untouched.
     */
    int itemWidth;
    /**
     * Counts reached steps: positions 0 to STEP-1 are lit. For example, STEP = 2 lights positions
     * 0 and 1, and STEP = 0 lights none.
     */
    int STEP = 0;

    public PostSaleTitleAdapter(Context mContext, List<DeliveryItemEntity> itemTitles) {
        super(R.layout.item_post_title, itemTitles);
        this.mContext = mContext;
        if (itemTitles != null && itemTitles.size() > 0) {
            // Uses (screen width − 32dp) / count. For example, a 1080px screen at density 3 with 3
            // titles gives (1080 − 96) / 3 = 328px.
            itemWidth = (ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dip2px( mContext,32)) / itemTitles.size();
        }
    }

    public void setStep(int step) {
        STEP = step;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryItemEntity item) {
        View view = helper.getView(R.id.item_post_title);
        // Layout params are reset on every bind so recycled views get the current width.
        if (itemWidth > 0) {
            ViewGroup.LayoutParams p = view.getLayoutParams();
            p.width = itemWidth;
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(p);
        }
        int index = helper.getAdapterPosition();
        // The left line is INVISIBLE on the first item and the right line on the last, so each
        // keeps its space. Reached steps show the refused marker when the title contains "拒绝" and
        // the normal marker otherwise. Pending steps show only the no-step marker.
        helper.setVisible(R.id.item_post_left_line, index != 0).setVisible(R.id.item_post_right_line, index != mData.size() - 1);
        //已到达的步骤点亮，标题含“拒绝”的步骤显示拒绝图标
        helper.setGone(R.id.item_post_step, index <= STEP-1&&!item.title.contains("拒绝"))
               .setGone(R.id.item_post_step_refused, index <= STEP-1&&item.title.contains("拒绝"))
                .setGone(R.id.item_post_no_step, index > STEP-1);
        // Both lines of a reached step use deep red and both lines of a pending step use grey, so
        // the bar changes colour at the STEP boundary.
        if (index <= STEP-1) {
            helper.setBackgroundRes(R.id.item_post_left_line, R.color.common_color_deep_red);
            helper.setBackgroundRes(R.id.item_post_right_line, R.color.common_color_deep_red);
        } else {
            helper.setBackgroundRes(R.id.item_post_right_line, R.color.common_color_ccc);
            helper.setBackgroundRes(R.id.item_post_left_line, R.color.common_color_ccc);
        }
        helper.setText(R.id.item_sale_title_step, item.title);
    }

    @Override
    public void setNewData(List<DeliveryItemEntity> data) {
        super.setNewData(data);
        if (mData != null && mData.size() > 0) {
            // Recomputed after data replacement as (screen − 2×32px dimen − 2×22px dimen) / count,
            // truncated after the division. An empty or null list keeps the previous width.
            itemWidth = (int) ((ScreenUtil.getScreenWidthPix(mContext) -
                    mContext.getResources().getDimension(R.dimen.mar_pad_len_32px) * 2 -
                    mContext.getResources().getDimension(R.dimen.mar_pad_len_22px) * 2)/ mData.size());
        }
    }
}
