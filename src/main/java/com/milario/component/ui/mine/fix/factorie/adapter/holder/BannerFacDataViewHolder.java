/*
 * Creates and binds the pages of the factory home banner carousel for the banner widget.
 * createView inflates item_good_banner and keeps its image and play-button views in fields, so
 * onBind must run after createView on the same holder. onBind then shows the banner's first image.
 */
package com.milario.component.ui.mine.fix.factorie.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieHomeTopBannerEntity;
import com.milario.component.widget.banner.holder.MZViewHolder;

/**
 * 工厂首页---轮播
 */
public class BannerFacDataViewHolder implements MZViewHolder<FactorieHomeTopBannerEntity> {
    private ImageView mImageView;
    private ImageView ivVideoPlay;//视频播放按钮

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_good_banner, null);
        mImageView = (ImageView) view.findViewById(R.id.banner_image);
        ivVideoPlay = (ImageView) view.findViewById(R.id.iv_video_play);
        return view;
    }

    @Override
    public void onBind(Context context, int position, FactorieHomeTopBannerEntity bannerBean) {
        // The play button is hidden on every bind, and this holder has no path that shows it.
        ivVideoPlay.setVisibility(View.GONE);
        // A null banner, a null or empty image list, or a blank first name all load an empty path
        // instead of building a URL.
        if (null == bannerBean || null == bannerBean.img || bannerBean.img.size() ==
                0 || TextUtils.isEmpty(bannerBean.img.get(0).name)) {
            HImageLoader.loadShapeImage(context, "", mImageView);
        } else {
            HImageLoader.loadShapeImage(context, NetUtils.getBaseBrokerImgUrl() + bannerBean.img.get(0).name, mImageView);
        }
    }
}
