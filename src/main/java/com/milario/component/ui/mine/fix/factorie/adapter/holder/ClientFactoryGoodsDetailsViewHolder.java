/*
 * Supplies one page of an image banner on a goods detail screen. createView inflates the shared
 * banner item layout and hides its video play icon, and onBind loads a goods picture into the
 * image view. The image view is kept in a field between the two calls, so onBind relies on
 * createView having run first on the same holder.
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
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartListEntity;
import com.milario.component.widget.banner.holder.MZViewHolder;

/**
 * Goods detail top banner page of the factory and broker screens: one goods picture.
 */
public class ClientFactoryGoodsDetailsViewHolder implements MZViewHolder<FactorieInventoryCartListEntity.ResBean.ImgBean> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_good_banner, null);
        mImageView = (ImageView) view.findViewById(R.id.banner_image);
        view.findViewById(R.id.iv_video_play).setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onBind(Context context, int position, FactorieInventoryCartListEntity.ResBean.ImgBean data) {
        // A null record, or one with no picture name, is passed to the loader as an empty address
        // instead of being joined to the image base URL.
        if (data == null || TextUtils.isEmpty(data.name)) {
            HImageLoader.loadImage(context, "", mImageView);
        } else {
            // The record holds only a file name, so the full address is the broker image base URL
            // followed by it, e.g. base + "a.jpg".
            HImageLoader.loadImage(context, NetUtils.getBaseBrokerImgUrl() + data.name, mImageView);
        }
    }
}
