/*
 * Shows an entry's attached media as grid cells, at most three of them, and marks non-image
 * entries with a play icon. Each cell's height comes from the constructor width and its margins
 * from a dimension resource. How a cell's corners are rounded depends on how many items the entry
 * has and on the cell's position.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.model.entity.EvaluateList;

public class EvaluateItemImgAdapter extends BaseQuickAdapter<EvaluateList.ListBean.ImagesBean, BaseViewHolder> {

    /**
     * padding starts at 2, but the constructor always replaces it with the mar_pad_len_3px
     * dimension.
     */
    private int itemWidth;int padding=2 ;
    public EvaluateItemImgAdapter(Context mContext, int itemWidth) {
        super(R.layout.item_evaluate_images);
        this.itemWidth = itemWidth;
        this.mContext = mContext;
      padding=  (int) mContext.getResources().getDimension(R.dimen.mar_pad_len_3px);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateList.ListBean.ImagesBean imagesBean) {
        // Entries that are not images keep the play overlay visible; images hide it.
        if (imagesBean.isIsimg())
            helper.setGone(R.id.iv_video_play, false);
        else
            helper.setGone(R.id.iv_video_play, true);

        View iv_video_image = helper.getView(R.id.item_evaluate_p);
        // Each cell gets full width and a fixed height of itemWidth; new params are set on every
        // bind so reused cells keep the same size.
        RecyclerView.LayoutParams state = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, itemWidth);
        state.setMargins(padding, padding, padding, padding);
        iv_video_image.setLayoutParams(state);

        ImageView iv_game_btn_image = helper.getView(R.id.iv_video_image);
        // size counts the whole list, not the displayed cells. With 5 items, size is 5, so the
        // three-or-more branch runs for positions 0, 1 and 2.
        int size = getData().size();
        if (size == 1)
            HImageLoader.loadImageWithCorner(mContext, imagesBean.getImg(), iv_game_btn_image);

        else if (size == 2) {
            // With two items only positions 0 and 1 exist; each gets a 5 dp radius, with its four
            // corner flags the mirror of the other's.
            if (helper.getAdapterPosition() % 3 == 0)
                HImageLoader.loadImageWithCorner(mContext, imagesBean.getImg(), iv_game_btn_image, ScreenUtil.dip2px(mContext, 5), false, false, true, true);
            else if (helper.getAdapterPosition() % 3 == 1)
                HImageLoader.loadImageWithCorner(mContext, imagesBean.getImg(), iv_game_btn_image, ScreenUtil.dip2px(mContext, 5), true, true, false, false);
        } else {
            // With three or more items, the middle cell loads without rounding and the two outer
            // cells use mirrored corner flags.
            if (helper.getAdapterPosition() % 3 == 0)
                HImageLoader.loadImageWithCorner(mContext, imagesBean.getImg(), iv_game_btn_image, ScreenUtil.dip2px(mContext, 5), false, false, true, true);
            else if (helper.getAdapterPosition() % 3 == 1)
                HImageLoader.loadImage(mContext, imagesBean.getImg(), iv_game_btn_image);
            else
                HImageLoader.loadImageWithCorner(mContext, imagesBean.getImg(), iv_game_btn_image, ScreenUtil.dip2px(mContext, 5), true, true, false, false);
        }
    }
    /**
     * Caps the displayed cells at three, e.g. 5 items show 3, 2 show 2 and 0 show 0.
     */
    @Override
    public int getItemCount() {
        return mData.size() <= 3 ? mData.size() : 3;
    }
}
