/*
 * Builds one goods-detail banner page that shows the image of a TopThumbBean. A play icon is
 * overlaid when the entry is not marked as an image. createView finds the views and keeps them in
 * fields for onBind, so it must run first.
 */
package com.milario.component.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.widget.banner.holder.MZViewHolder;
import com.milario.model.bean.GoodsDetailEntity;
import com.squareup.picasso.Picasso;

public class BannerGoodViewHolder implements MZViewHolder<GoodsDetailEntity.TopThumbBean> {
    private ImageView mImageView;
    private ImageView ivVideoPlay;

    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.item_good_banner, null);
        mImageView = (ImageView) view.findViewById(R.id.banner_image);
        ivVideoPlay = (ImageView) view.findViewById(R.id.iv_video_play);
        return view;
    }

    @Override
    public void onBind(Context context, int position, GoodsDetailEntity.TopThumbBean data) {
        // 数据绑定
        if (data != null && !TextUtils.isEmpty(data.getImg())) {
            // Image and non-image entries use different HImageLoader overloads; both load getImg()
            // into the same view.
            if (data.isIsimg()) {
                HImageLoader.loadImage(context, data.getImg(), mImageView, "");
            } else {
                HImageLoader.loadImage(context, data.getImg(), mImageView);
            }

            if (data.isIsimg()) {
                ivVideoPlay.setVisibility(View.GONE);
            } else {//不是图片就是视频吧
                ivVideoPlay.setVisibility(View.VISIBLE);
            }

        } else {
            Picasso.with(context).load(R.mipmap.err_img_long).into(mImageView);
        }


    }
}
