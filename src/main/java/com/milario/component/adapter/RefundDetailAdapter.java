/*
 * Lists the goods in a refund or exchange. Each row loads the thumbnail and shows the title, the
 * option name, the unit price as "¥" with two decimals, and the quantity prefixed with "x".
 */
package com.milario.component.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.GoodsEntity;
import com.milario.utils.FixValues;

import java.util.List;

/**
 * Description：退换货商品列表
 */
public class RefundDetailAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {

    public RefundDetailAdapter(Context mContext, List<GoodsEntity> goods) {
        super(R.layout.item_order_cancel_good_detail, goods);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsEntity item) {
        //图片
        HImageLoader.loadImage(mContext, item.thumb, (ImageView) helper.getView(R.id.order_goods_logo),"400");
        // The quantity goes through "%s", so it prints via String.valueOf whatever its type; a
        // null total prints "null".
        helper.setText(R.id.order_goods_title, item.title)
                // 属性
                .setText(R.id.order_goods_spec, item.optionname)
                // 单价
                .setText(R.id.order_goods_money, String.format("¥%s", FixValues.formatDouble2(item.price)))
                // 数量
                .setText(R.id.order_goods_count, String.format("x%s", item.total));
    }
}
