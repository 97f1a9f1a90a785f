/*
 * Draws coupons for a dialog list, all in the usable black-and-red style, with no status branches
 * and no click targets. The title shows the coupon name and count, the time line shows the start
 * and end, and the price is built the same way as in the coupon list.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCouponEntity;
import com.milario.utils.FixValues;
import com.milario.utils.SpannableStringUtils;

import java.util.List;

public class FacCouponDialogAdapter extends BaseQuickAdapter<FactorieCouponEntity, BaseViewHolder> {

    public FacCouponDialogAdapter(Context context, List<FactorieCouponEntity> data) {
        super(R.layout.item_factory_coupon_dialog, data);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, FactorieCouponEntity item) {
        // The count follows an "X" after the title and is formatted by FixValues.fixStr2. The
        // start and end fields are shown as given and joined by the "至" (to) character, unlike the
        // coupon list, which formats timestamps.
        holder.setText(R.id.item_factory_coupon_title, item.title+"X"+ FixValues.fixStr2(item.num))
                .setTextColor(R.id.item_factory_coupon_title, mContext.getResources().getColor(R.color.common_color_black))
                .setText(R.id.item_factory_coupon_time, item.start+"至"+item.end)
                .setTextColor(R.id.item_factory_coupon_time, mContext.getResources().getColor(R.color.common_color_deep_red));
        TextView priceView = holder.getView(R.id.item_price);
        priceView.setText(SpannableStringUtils.getBuilder(mContext.getResources().getString(R.string.money_head2, FixValues.fixStr2(item.money)))
                .append(mContext.getResources().getString(R.string.money_head))
                .setTextSize((int) mContext.getResources().getDimension(R.dimen.text_size_28px))
                .create());
        priceView.setTextColor(mContext.getResources().getColor( R.color.common_color_deep_red));
    }
}
