/*
 * Shows at most three evaluation images, each a square a quarter of the given width, loaded with
 * rounded corners. Video entries get a play marker.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.EvaluateList;

/**
 * 评论列表
 */
public class EvaluateImagesAdapter extends BaseQuickAdapter<EvaluateList.ListBean.ImagesBean, BaseViewHolder> {
    private int itemWidth;

    public EvaluateImagesAdapter(Context context, int itemWidth) {
        super(R.layout.item_evaluate_images);
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateList.ListBean.ImagesBean item) {
        // The play marker is hidden for images and shown for videos.
        if (item.isIsimg()) {
            helper.setGone(R.id.iv_video_play, false);
        } else {
            helper.setGone(R.id.iv_video_play, true);
        }
        ImageView videoImage = helper.getView(R.id.iv_video_image);
        // For example, an itemWidth of 1000 gives 250 px squares; integer division drops any
        // remainder.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth / 4, itemWidth / 4);
        videoImage.setLayoutParams(layoutParams);
        HImageLoader.loadImageWithCorner(mContext, item.getImg(), videoImage);

    }

    /**
     * 最多只显示三张图片
     *
     * @return int 图片数量，最多三张
     */
    @Override
    public int getItemCount() {
        // mData can hold more than three images, but only the first three are bound; 5 images give
        // 3 rows and 2 give 2.
        return mData.size() <= 3? mData.size() : 3;
    }
}
