/*
 * Lists storefront photo slots: an entry with isAdd set is an uploaded photo, and any other entry
 * is the add-photo tile. convert shows either the photo with its delete icon or the tile with a
 * count label. getPhotoNum and getDataList both scan the whole data list for isAdd entries, so the
 * label and the returned photos follow the current data.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.factorie.entity.FctorieShopFrontDoorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 工厂-门头照片Adapter
 */
public class FctorieShopFrontDoorAdapter extends BaseQuickAdapter<FctorieShopFrontDoorEntity, BaseViewHolder> {

    public FctorieShopFrontDoorAdapter() {
        super(R.layout.item_fctorie_shop_front_door);
    }

    @Override
    protected void convert(BaseViewHolder helper, FctorieShopFrontDoorEntity item) {
        if (item.isAdd) {
            helper.setGone(R.id.tv_add_photo, false);
            helper.setGone(R.id.iv_delete_img, true);
            helper.setGone(R.id.iv_show_photo, true);
            ImageView imageView = helper.getView(R.id.iv_show_photo);
            // Photo paths are relative, so the broker image base URL is put in front before
            // loading with a corner radius of 3.
            HImageLoader.loadAsCorner(mContext, NetUtils.getBaseBrokerImgUrl() + item.imgPath, imageView, 3);
        } else {
            helper.setGone(R.id.tv_add_photo, true);
            helper.setGone(R.id.iv_delete_img, false);
            helper.setGone(R.id.iv_show_photo, false);
            // The count comes from a full scan of the data, so with two photo entries the tile
            // reads 图片(2/5).
            helper.setText(R.id.tv_add_photo, String.format("图片(%s/5)", getPhotoNum()));
        }

        // The delete click is registered on every row, including the add tile, where that icon is
        // hidden.
        helper.addOnClickListener(R.id.iv_delete_img);
    }

    public int getPhotoNum() {
        int num = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isAdd) {
                num++;
            }
        }
        return num;
    }

    public List<FctorieShopFrontDoorEntity> getDataList() {
        List<FctorieShopFrontDoorEntity> data = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isAdd) {
                data.add(mData.get(i));
            }
        }
        return data;
    }
}
