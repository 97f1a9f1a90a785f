/*
 * Binds each VajraPositionEntity to a grid cell, with its navname as the title and its icon as the
 * image. The icon is animated when its path ends in a GIF suffix. The title and image are
 * registered as child click targets.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.VajraPositionEntity;

public class VajraPositionAdapter extends BaseQuickAdapter<VajraPositionEntity, BaseViewHolder> {


    public VajraPositionAdapter(Context mContext) {
        super(R.layout.item_vajra_position);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, VajraPositionEntity item) {
        helper.setText(R.id.vp_title, String.valueOf(item.navname));
        ImageView imageView=helper.getView(R.id.vp_image);

        // Only the exact suffixes "gif" and "GIF" take the animated branch, so a mixed-case suffix
        // loads as a still image; a null icon throws here.
        if (item.icon.endsWith("gif")||item.icon.endsWith("GIF")){
            // Glide decodes the GIF and caches the decoded resource on disk.
            Glide.with(mContext).asGif()
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .load(item.icon).into(imageView);
        }else {
            HImageLoader.loadHeadImage(mContext,item.icon, imageView);
        }
        // Clicks on these two views reach the adapter's item child click listener rather than the
        // row click listener.
        helper.addOnClickListener(R.id.vp_title);
        helper.addOnClickListener(R.id.vp_image);

    }
}
