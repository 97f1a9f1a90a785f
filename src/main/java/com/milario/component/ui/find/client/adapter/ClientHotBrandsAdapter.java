/*
 * Fills the cells of the five-column hot-brand grid that ClientBrandsAdapter builds, showing each
 * brand's logo from cm_brand_image_url after FixValues.fixClientCarImgPath and its cm_brand name;
 * the data arrives through setNewData there.
 */
package com.milario.component.ui.find.client.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClientCarBrandEntity;
import com.milario.utils.FixValues;

public class ClientHotBrandsAdapter extends BaseQuickAdapter<ClientCarBrandEntity.ListBean.DataBean, BaseViewHolder> {


    public ClientHotBrandsAdapter() {
        super(R.layout.item_client_hot_brands);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientCarBrandEntity.ListBean.DataBean item) {
        ImageView rightView = helper.getView(R.id.iv_car_img);
        HImageLoader.loadImage(mContext, FixValues.fixClientCarImgPath(item.cm_brand_image_url), rightView);
        helper.setText(R.id.iv_car_title, item.cm_brand);
    }
}
