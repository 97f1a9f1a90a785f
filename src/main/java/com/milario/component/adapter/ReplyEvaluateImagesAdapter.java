/*
 * Shows at most three reply images in one row. Each cell is full-width within its span, uses the
 * caller-given height with equal margins, and shows a play overlay when the item is not an image.
 * Corner rounding depends on how many items the list holds and on each cell's position.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.model.entity.IGDListReplyEntity;

/**
 * Description：回复评论-图片
 */
public class ReplyEvaluateImagesAdapter extends BaseQuickAdapter<IGDListReplyEntity.ListBean.ImagesBean, BaseViewHolder> {
    /**
     * Used as the cell height, not its width: each bound view gets MATCH_PARENT × itemWidth.
     */
    private int itemWidth;
    /**
     * The default 2 is replaced in the constructor by the mar_pad_len_2px dimension.
     */
    int padding = 2;

    /**
     * No list is passed, so the adapter starts with empty data and the caller supplies items
     * later.
     */
    public ReplyEvaluateImagesAdapter(Context mContext, int width) {
        super(R.layout.item_evaluate_images);
        this.itemWidth = width;
        this.mContext = mContext;
        padding = (int) (mContext.getResources().getDimension(R.dimen.mar_pad_len_2px));
    }

    @Override
    protected void convert(BaseViewHolder helper, IGDListReplyEntity.ListBean.ImagesBean item) {
        // The play icon is VISIBLE when the item is not an image and GONE when it is.
        if (item.isIsimg()) {
            helper.setGone(R.id.iv_video_play, false);
        } else {
            helper.setGone(R.id.iv_video_play, true);
        }
        //等比缩放
        View v = helper.getView(R.id.item_evaluate_p);
        // New params are built on every bind so a recycled cell always gets the current height and
        // margins.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth);
        params.setMargins(padding, padding, padding, padding);
        v.setLayoutParams(params);

        ImageView iv = helper.getView(R.id.iv_video_image);
        // A single item uses the loader's default rounding. With two or more items, position 0 and
        // position 1 get opposite corner-flag sets, using a 5dp radius. With three or more, the
        // middle cell has no rounding and the third uses the second flag set.
        if (getData().size() == 1) {
            HImageLoader.loadImageWithCorner(mContext, item.getImg(), iv);
        } else if (getData().size() == 2) {
            if (helper.getAdapterPosition() % 3 == 0) {
                HImageLoader.loadImageWithCorner(mContext, item.getImg(), iv, ScreenUtil.dip2px(mContext, 5f), false, false, true, true);
            } else if (helper.getAdapterPosition() % 3 == 1) {
                HImageLoader.loadImageWithCorner(mContext, item.getImg(), iv, ScreenUtil.dip2px(mContext, 5f), true, true, false, false);
            }
        } else {
            if (helper.getAdapterPosition() % 3 == 0) {
                HImageLoader.loadImageWithCorner(mContext, item.getImg(), iv, ScreenUtil.dip2px(mContext, 5f), false, false, true, true);
            } else if (helper.getAdapterPosition() % 3 == 1) {
                HImageLoader.loadImage(mContext, item.getImg(), iv);
            } else {
                HImageLoader.loadImageWithCorner(mContext, item.getImg(), iv, ScreenUtil.dip2px(mContext, 5f), true, true, false, false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at 3. For example, 5 items show only the first three and 2 items show
        // two.
        return mData.size() > 3 ? 3 : mData.size();
    }
}
