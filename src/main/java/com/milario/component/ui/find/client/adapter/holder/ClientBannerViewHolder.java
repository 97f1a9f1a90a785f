/*
 * Supplies one page of the client home top banner. createView builds the page and keeps its image
 * view, and onBind fills that view for each entity, so createView must run before onBind.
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
 * Client home top banner page: the banner's first picture.
 */
public class ClientBannerViewHolder implements MZViewHolder<ClientHomeTopBannerEntity> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_good_banner, null);
        mImageView = (ImageView) view.findViewById(R.id.banner_image);
        // The shared layout has a video play icon, which is hidden here because these pages show
        // only pictures.
        view.findViewById(R.id.iv_video_play).setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onBind(Context context, int position, ClientHomeTopBannerEntity data) {
        // With no entity or an empty img list, an empty path is loaded instead of reading
        // img.get(0), which would throw. This holder uses the shape loader, unlike the store
        // detail holder.
        if (data == null || data.img == null || data.img.size() == 0) {
            HImageLoader.loadShapeImage(context, "", mImageView);
        } else {
            HImageLoader.loadShapeImage(context, FixValues.fixClientImgPath(data.img.get(0).name), mImageView);
        }
    }
}
