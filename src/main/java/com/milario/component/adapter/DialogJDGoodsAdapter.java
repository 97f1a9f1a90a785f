/*
 * Binds JD goods rows into the same item_dialog_goods layout that DialogGoodsAdapter uses, without
 * any grouping.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.JDGoodsEntity;
import com.milario.utils.FixValues;

import java.util.List;

public class DialogJDGoodsAdapter extends BaseQuickAdapter<JDGoodsEntity,BaseViewHolder> {

    /**
     * Count shown on every row; it comes from the constructor, so all rows display the same value.
     */
    String total = "0";

    public DialogJDGoodsAdapter(Context mContext, @Nullable List<JDGoodsEntity> data,String total) {
        super(R.layout.item_dialog_goods,data);
        this.mContext = mContext;
        this.total = total;
    }


    @Override
    protected void convert(BaseViewHolder helper, JDGoodsEntity item) {
        HImageLoader.loadImage(mContext, item.imgPrimary, ((ImageView) helper.getView(R.id.order_goods_logo)));
        // The spec line is blanked and the count is taken from the shared total; for example, a
        // total of 2 shows x2 on each row.
        helper.setText(R.id.order_goods_title, item.prodName)
                .setText(R.id.order_goods_spec, "")
                .setText(R.id.order_goods_money, String.format("¥%s",FixValues.fixStr2(item.price)))
                .setText(R.id.order_goods_count, String.format("x%s", total));

        helper.addOnClickListener(R.id.order_detail_apply);
        // Visibility is fixed for every row: no group header, while the bottom view and the price
        // are always shown.
        helper.setGone(R.id.item_dialog_goods_top,false);
        helper.setGone(R.id.item_dialog_goods_bottom,true);
        helper.setGone(R.id.order_goods_money,true);
    }
}
