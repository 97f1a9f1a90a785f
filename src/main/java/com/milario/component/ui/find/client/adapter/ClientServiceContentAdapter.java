/*
 * Shows shop photos, each loaded by loadShapeImage from item.imgPath as given, unlike the other
 * adapters here, which first pass image paths through FixValues.fixClientImgPath.
 */
package com.milario.component.ui.find.client.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.FactoryFindEntity;

/**
 * Des：商家图片
 */
public class ClientServiceContentAdapter extends BaseQuickAdapter<FactoryFindEntity.ShopHeardPhoto, BaseViewHolder> {

    public ClientServiceContentAdapter() {
        super(R.layout.item_client_service_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactoryFindEntity.ShopHeardPhoto item) {
        ImageView item_client_content_img = helper.getView(R.id.item_client_content_img);
        HImageLoader.loadShapeImage(mContext, item.imgPath, item_client_content_img);
    }
}
