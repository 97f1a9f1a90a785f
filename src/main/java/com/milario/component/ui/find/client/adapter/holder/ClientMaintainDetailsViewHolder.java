/*
 * Supplies one page of the maintenance goods detail banner, one picture per page. createView keeps
 * the image view, and onBind loads that page's picture into it.
 */
package com.milario.component.ui.find.client.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClientGoodDetailsEntity;
import com.milario.component.widget.banner.holder.MZViewHolder;
import com.milario.utils.FixValues;

/**
 * Maintenance goods detail top banner page: one goods picture.
 */
public class ClientMaintainDetailsViewHolder implements MZViewHolder<ClientGoodDetailsEntity.ImgBean> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_good_banner, null);
        mImageView = (ImageView) view.findViewById(R.id.banner_image);
        // The play icon of the shared layout is hidden because these pages carry no video.
        view.findViewById(R.id.iv_video_play).setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onBind(Context context, int position, ClientGoodDetailsEntity.ImgBean data) {
        // A null entry loads an empty path instead of reading data.name, which would throw.
        HImageLoader.loadImage(context, data == null ? "" : FixValues.fixClientImgPath(data.name), mImageView);
    }
}
