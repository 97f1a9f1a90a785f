/*
 * Binds order goods rows for a dialog, including rows that belong to a group. Grouped rows can
 * show a group header with its name and group price and a bottom view, and the per-item price is
 * hidden for grouped items.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.GoodsEntity;
import com.milario.utils.FixValues;
import com.socks.library.KLog;

import java.util.List;

public class DialogGoodsAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {


    public DialogGoodsAdapter(Context mContext, @Nullable List<GoodsEntity> data) {
        super(R.layout.item_dialog_goods, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsEntity item) {
        HImageLoader.loadImage(mContext, item.thumb, ((ImageView) helper.getView(R.id.order_goods_logo)));
        helper.setText(R.id.order_goods_title, item.title)
                .setText(R.id.order_goods_spec, item.optiontitle)
                .setText(R.id.order_goods_money, String.format("¥%s", FixValues.fixStr2(item.price)))
                .setText(R.id.order_goods_count, String.format("x%s", item.total));

        // The apply button is routed through the adapter's child-click callback.
        helper.addOnClickListener(R.id.order_detail_apply);
        KLog.i(item.isFirst);
        KLog.i(item.showLine);
        // setGone shows a view when the flag is true and hides it as GONE when false. The header
        // appears only for items marked isFirst, the bottom view only when showLine is set, and
        // the per-item price only when isGroup is false.
        helper.setGone(R.id.item_dialog_goods_top,item.isFirst);
        helper.setText(R.id.item_dialog_goods_top_name,item.groupName);
        helper.setGone(R.id.item_dialog_goods_bottom,item.showLine);
        helper.setGone(R.id.order_goods_money,!item.isGroup);
        helper.setText(R.id.item_dialog_goods_top_price,"¥"+item.groupPrice);
    }


}
