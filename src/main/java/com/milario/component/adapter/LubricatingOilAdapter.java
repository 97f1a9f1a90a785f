/*
 * Binds each lubricating oil product into an item_lubricate_oli row: image, title, category, price
 * with optional unit, and paid count.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.OilDataEntity;
import com.milario.utils.FixValues;

import java.util.List;

/**
 * description ：润滑油产品
 */

public class LubricatingOilAdapter extends BaseQuickAdapter<OilDataEntity, BaseViewHolder> {

    public LubricatingOilAdapter(Context context, List<OilDataEntity> list) {
        super(R.layout.item_lubricate_oli, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OilDataEntity item) {
        HImageLoader.loadImage(mContext, item.thumb, helper.getView(R.id.item_lubricate_img));
        helper.setText(R.id.item_lubricate_title, item.title);
        // An empty category clears the text and makes the view INVISIBLE, keeping its space so the
        // row layout does not shift.
        if (TextUtils.isEmpty(item.cate_name)) {
            helper.setText(R.id.item_lubricate_type, "");
            helper.setVisible(R.id.item_lubricate_type, false);
        } else {
            helper.setText(R.id.item_lubricate_type, item.cate_name);
            helper.setVisible(R.id.item_lubricate_type, true);
        }
        // The unit follows a slash only when present, e.g. unit "L" gives the fixStr2 price
        // followed by "/L".
        if (TextUtils.isEmpty(item.unit)) {
            helper.setText(R.id.item_lubricate_price, FixValues.fixStr2(item.minprice));
        } else {
            helper.setText(R.id.item_lubricate_price, FixValues.fixStr2(item.minprice) + "/" + item.unit);
        }

        // The count appears only when salesreal is non-empty and parses to a nonzero integer, e.g.
        // "8" shows "8人付款" while "0" hides it.
        if (!TextUtils.isEmpty(item.salesreal) && Integer.parseInt(FixValues.fixStr2(item.salesreal)) != 0) {
            helper.setGone(R.id.item_lubricate_count, true)
                    .setText(R.id.item_lubricate_count, item.salesreal + "人付款");
        } else {
            helper.setGone(R.id.item_lubricate_count, false);
        }
    }
}
