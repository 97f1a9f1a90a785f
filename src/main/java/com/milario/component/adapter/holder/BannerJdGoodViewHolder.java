/*
 * Builds one banner page from a string that is joined to a prefix given at construction and loaded
 * as an image. The play icon is always hidden.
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
import com.squareup.picasso.Picasso;

public class BannerJdGoodViewHolder implements MZViewHolder<String> {
    private ImageView mImageView;
    private ImageView ivVideoPlay;

    /**
     * Prepended to every bound string with no separator added, for example "a/" and "b.jpg" load
     * "a/b.jpg".
     */
    String pre;

    public BannerJdGoodViewHolder(String pre) {
        this.pre = pre;
    }

    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.item_good_banner, null);
        mImageView = (ImageView) view.findViewById(R.id.banner_image);
        ivVideoPlay = (ImageView) view.findViewById(R.id.iv_video_play);
        return view;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        // 数据绑定
        ivVideoPlay.setVisibility(View.GONE);
        // Null or empty data shows the long error placeholder rather than loading the bare prefix.
        if (data != null && !TextUtils.isEmpty(data)) {

            HImageLoader.loadImage(context, pre + data, mImageView, "");
        } else {
            Picasso.with(context).load(R.mipmap.err_img_long).into(mImageView);
        }


    }
}
