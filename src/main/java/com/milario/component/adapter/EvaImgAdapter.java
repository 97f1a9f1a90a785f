/*
 * Shows a grid of evaluation attachments. Each cell's image is forced to a square of the width
 * given at construction, a video marker appears for non-image entries, and the picture loads with
 * rounded corners through HImageLoader.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.ImagesEntity;

import java.util.List;

public class EvaImgAdapter extends BaseQuickAdapter<ImagesEntity, BaseViewHolder> {

    int width=0;
    public EvaImgAdapter(Context mContext, List<ImagesEntity> data,int width) {
        super(R.layout.item_eva_img, data);
        this.mContext=mContext;
        this.width =width;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImagesEntity item) {
        ImageView evaImage =helper.getView(R.id.item_grida_image);
        // The view becomes a width-by-width square, so a width of 200 gives 200 by 200. Replacing
        // the layout params drops any positioning rules the layout file gave this view.
        evaImage.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
        // An isimg value of true hides the video flag and false shows it. Both branches set it
        // because cells are recycled.
        if (item.isimg) {
            helper.setGone(R.id.item_video_flag,false);
        } else {
            helper.setGone(R.id.item_video_flag,true);
        }
        HImageLoader.loadImageWithCorner(
                mContext,
                item.img,
                evaImage);
    }
}
