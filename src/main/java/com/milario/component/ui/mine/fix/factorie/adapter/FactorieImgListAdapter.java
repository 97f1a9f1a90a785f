/*
 * Manages a picture grid where an item with an empty name is the add slot and any other item is a
 * picture; convert toggles the add, picture and delete views for each case, and getSelectData
 * returns only the picture items.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieImgListEntity;
import com.milario.utils.FixValues;

import java.util.ArrayList;
import java.util.List;

public class FactorieImgListAdapter extends BaseQuickAdapter<FactorieImgListEntity, BaseViewHolder> {
    public int itemWidth;
    public FactorieImgListAdapter(int itemWidth) {
        super(R.layout.item_factorie_img_list);
        this.itemWidth=itemWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieImgListEntity item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        if (TextUtils.isEmpty(item.name)) {
            helper.setGone(R.id.iv_img, false);
            helper.setGone(R.id.iv_delete, false);
            helper.setGone(R.id.iv_add, true);
        } else {
            helper.setGone(R.id.iv_img, true);
            // The delete icon is visible only when isShow is false, since setGone shows the view
            // on true; e.g. an item with isShow true has no delete icon.
            helper.setGone(R.id.iv_delete, !item.isShow);
            helper.setGone(R.id.iv_add, false);

            HImageLoader.loadImage(mContext, FixValues.fixBrokerPath(item.name), imageView);
        }

        // The delete click is registered on every row so the host's child-click listener receives
        // it; on add-slot rows the icon is gone, so no tap arrives there.
        helper.addOnClickListener(R.id.iv_delete);

    }


    /**
     * 获取已经选择的图片path
     */
    public List<FactorieImgListEntity> getSelectData() {

        // Keeps list order and skips null or empty names; an empty adapter yields an empty list,
        // not null.
        List<FactorieImgListEntity> paths = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (!TextUtils.isEmpty(mData.get(i).name)) {
                paths.add(mData.get(i));
            }
        }

        return paths;
    }


}
