/*
 * Shows one image URL per row, loaded with rounded corners, and shows the add marker only on the
 * last row.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;

import java.util.List;

public class GoodsDiscountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsDiscountAdapter(Context context, List<String> data) {
        super(R.layout.item_goods_discount, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivDiscount = helper.getView(R.id.iv_discount);
        HImageLoader.loadShapeImageWithCorner(mContext, item, ivDiscount);
        // The row's adapter position is compared with the last data index, so with three URLs rows
        // 0 and 1 hide iv_discount_add and row 2 shows it.
        helper.setGone(R.id.iv_discount_add, !(helper.getAdapterPosition() == mData.size() - 1));
    }
}
