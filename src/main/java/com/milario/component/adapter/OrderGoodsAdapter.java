/*
 * Binds each goods row of a package list: thumbnail, title, spec, a price prefixed with the yuan
 * sign, and an apply button whose label depends on the comment flag. Taps on the button go as
 * child clicks to the adapter's listener.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.OrderGoodEntity;
import com.milario.utils.FixValues;

import java.util.List;

public class OrderGoodsAdapter extends BaseQuickAdapter<OrderGoodEntity, BaseViewHolder> {

    public OrderGoodsAdapter(Context mContext, List<OrderGoodEntity> data) {
        super(R.layout.item_order_goods, data);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderGoodEntity item) {
        HImageLoader.loadImage(mContext, item.thumb, (ImageView) helper.getView(R.id.my_package_goods_logo));
        helper.setText(R.id.my_package_goods_title, item.title)
                .setText(R.id.my_package_goods_spec, item.optionname)
                .setText(R.id.my_package_goods_money, "¥" + item.realprice)
                .setText(R.id.my_package_detail_apply, "0".equalsIgnoreCase(FixValues.fixStr2(item.iscomment)) ? "去评价" : "查看评价");
        helper.addOnClickListener(R.id.my_package_detail_apply);
    }




}
