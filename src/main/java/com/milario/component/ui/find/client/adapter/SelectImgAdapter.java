/*
 * Binds image-pick slots in a grid. Each cell is a square a quarter of itemWidth wide and shows
 * either a picked image alone, a picked image with a delete button, or an add placeholder. Taps on
 * delete and add are reported through the adapter's child click listener, where the caller decides
 * what to change.
 */
package com.milario.component.ui.find.client.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.SelectImgEntity;
import com.milario.utils.FixValues;

public class SelectImgAdapter extends BaseQuickAdapter<SelectImgEntity, BaseViewHolder> {

    public int itemWidth = 0;

    public SelectImgAdapter(int itemWidth) {
        super(R.layout.item_select_img_new);
        this.itemWidth = itemWidth;
    }


    @Override
    protected void convert(BaseViewHolder helper, SelectImgEntity item) {
        try {
            RelativeLayout relativeLayout = helper.getView(R.id.rl_item);
            // Example: an itemWidth of 800 gives 200 by 200 pixel cells. Integer division drops
            // any remainder.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemWidth / 4, itemWidth / 4);
            relativeLayout.setLayoutParams(layoutParams);
            ImageView imageView = helper.getView(R.id.iv_select_img);
            // When isShow is set, the image is displayed with neither the delete nor the add
            // control.
            if (item.isShow) {
                helper.setGone(R.id.ll_select_img, false);
                helper.setGone(R.id.iv_select_img, true);
                helper.setGone(R.id.iv_delete_img, false);
                HImageLoader.loadImageWithCorner(mContext, FixValues.fixClientImgPath(item.imgPath), imageView);
            } else {
                // When isShow is not set, an empty path shows only the add placeholder. A
                // non-empty path shows the image and its delete button.
                if (TextUtils.isEmpty(item.imgPath)) {
                    helper.setGone(R.id.iv_select_img, false);
                    helper.setGone(R.id.iv_delete_img, false);
                    helper.setGone(R.id.ll_select_img, true);
                } else {
                    helper.setGone(R.id.iv_select_img, true);
                    helper.setGone(R.id.iv_delete_img, true);
                    HImageLoader.loadImageWithCorner(mContext, FixValues.fixClientImgPath(item.imgPath), imageView);
                    helper.setGone(R.id.ll_select_img, false);
                }
            }
            helper.addOnClickListener(R.id.iv_delete_img,R.id.ll_select_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
