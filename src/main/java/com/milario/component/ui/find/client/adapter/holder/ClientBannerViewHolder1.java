/*
 * Supplies one store detail banner page. createView inflates the page and keeps its image view,
 * which each onBind call then fills, so createView has to come first.
 */
package com.milario.component.ui.find.client.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClientHomeTopBannerEntity;
import com.milario.component.widget.banner.holder.MZViewHolder;
import com.milario.utils.FixValues;

/**
 * Store detail top banner page: the shop's head photo.
 */
public class ClientBannerViewHolder1 implements MZViewHolder<ClientHomeTopBannerEntity> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_good_banner, null);
        mImageView = (ImageView) view.findViewById(R.id.banner_image);
        // Hides the play icon of the shared banner layout, because this page shows only a picture.
        view.findViewById(R.id.iv_video_play).setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onBind(Context context, int position, ClientHomeTopBannerEntity data) {
        // Without an entity or pictures, an empty path is passed instead of calling img.get(0) on
        // an empty list; otherwise only the first picture is shown.
        if (data == null || data.img == null || data.img.size() == 0) {
            HImageLoader.loadImage(context, "", mImageView);
        } else {
            HImageLoader.loadImage(context, FixValues.fixClientImgPath(data.img.get(0).name), mImageView);
        }
    }
}
