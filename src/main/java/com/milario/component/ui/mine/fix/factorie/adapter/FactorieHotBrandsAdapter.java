/*
 * Shows popular car brands as a logo plus name, building each logo address by putting the broker
 * image base URL in front of the item's qiniu path.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCarBrandEntity;

/**
 * 热门车品牌
 */
public class FactorieHotBrandsAdapter extends BaseQuickAdapter<FactorieCarBrandEntity.ListBean.DataBean, BaseViewHolder> {
    public FactorieHotBrandsAdapter() {
        super(R.layout.item_factorie_hot_brands);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieCarBrandEntity.ListBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_car_img);
        // The qiniu value is appended as is, with no separator added between it and the base URL.
        HImageLoader.loadImage(mContext, NetUtils.getBaseBrokerImgUrl() + item.qiniu, imageView);
        helper.setText(R.id.iv_car_title, item.brandname);
    }

}
