/*
 * Shows hot car brands as item_client_hot_brands rows, each with a logo image and the brand name.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCarBrandEntity;
import com.milario.utils.FixValues;

/**
 * 工厂-热门品牌
 */
public class FactoryHotBrandsAdapter extends BaseQuickAdapter<FactorieCarBrandEntity.ListBean.DataBean, BaseViewHolder> {

    public FactoryHotBrandsAdapter() {
        super(R.layout.item_client_hot_brands);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieCarBrandEntity.ListBean.DataBean item) {
        ImageView imgView = helper.getView(R.id.iv_car_img);
        // The path in qiniu is passed through FixValues.fixClientImgPath first, and the loader
        // gets that result rather than the raw field.
        HImageLoader.loadImage(mContext, FixValues.fixClientImgPath(item.qiniu), imgView);

        helper.setText(R.id.iv_car_title, item.brandname);
    }
}
