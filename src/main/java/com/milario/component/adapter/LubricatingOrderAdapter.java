/*
 * Binds each lubricating oil order into an item_lubricate_order row: title, category, image, price
 * with optional unit, and purchase time.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.OilOrderEntity;
import com.milario.utils.FixValues;
import com.milario.utils.StringUtils;

import java.util.List;

/**
 * 润滑油订单
 */

public class LubricatingOrderAdapter extends BaseQuickAdapter<OilOrderEntity, BaseViewHolder> {

    public LubricatingOrderAdapter(Context context, List<OilOrderEntity> list) {
        super(R.layout.item_lubricate_order, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OilOrderEntity item) {
        helper.setText(R.id.item_lubricate_order_title, item.title);

        // An empty category clears the text and uses INVISIBLE, keeping the row layout stable.
        if (TextUtils.isEmpty(item.cate_name)) {
            helper.setText(R.id.item_lubricate_order_type, "");
            helper.setVisible(R.id.item_lubricate_order_type, false);
        } else {
            helper.setText(R.id.item_lubricate_order_type, item.cate_name);
            helper.setVisible(R.id.item_lubricate_order_type, true);
        }
        HImageLoader.loadImage(mContext,item.thumb,helper.getView(R.id.item_lubricate_order_img));
        // The unit follows a slash only when present, e.g. unit "L" gives the fixStr2 price
        // followed by "/L".
        if (TextUtils.isEmpty(item.unit)) {
            helper.setText(R.id.item_lubricate_order_price, FixValues.fixStr2(item.price));
        } else {
            helper.setText(R.id.item_lubricate_order_price, FixValues.fixStr2(item.price) + "/" + item.unit);
        }
        // An empty paytime collapses the time view, so a recycled row does not show an old order's
        // time.
        if (TextUtils.isEmpty(item.paytime)) {
            helper.setGone(R.id.item_lubricate_order_time, false);
        } else {
            // paytime is read as a long timestamp and formatted by StringUtils.longToDataStr2
            // behind the "购买时间：" (purchase time) label. The view is made visible only after the
            // text is set, and any exception while parsing or formatting collapses it instead.
            try {
                helper.setText(R.id.item_lubricate_order_time, "购买时间：" + StringUtils.longToDataStr2(Long.parseLong(FixValues.fixStr2(item.paytime))));
                helper.setGone(R.id.item_lubricate_order_time, true);
            } catch (Exception e) {
                helper.setGone(R.id.item_lubricate_order_time, false);

            }

        }

    }
}
