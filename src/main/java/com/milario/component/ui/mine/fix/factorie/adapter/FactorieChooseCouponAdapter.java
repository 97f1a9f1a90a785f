/*
 * Binds a coupon choice list in two styles chosen by can_use. A coupon with can_use 0 gets grey
 * text, a grey background and the unselected icon. Any other value gets dark and red text, a pink
 * background, and an icon that follows the selected flag. Both styles show the title, a fixed
 * one-coupon-per-item note, the validity range and the amount.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCouponEntity;
import com.milario.utils.FixValues;
import com.milario.utils.SpannableStringUtils;
import com.milario.utils.StringUtils;

import java.util.List;

public class FactorieChooseCouponAdapter extends BaseQuickAdapter<FactorieCouponEntity, BaseViewHolder> {
    public FactorieChooseCouponAdapter(List<FactorieCouponEntity> data) {
        super(R.layout.item_factory_choose_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieCouponEntity item) {
        // Only can_use equal to 0 takes the grey branch. Every other value is treated as usable.
        if (item.can_use == 0) {
            // item.coupon must be non-null. The validity text joins start_time and end_time, each
            // formatted by StringUtils.longToDataStr2.
            helper.setText(R.id.item_factory_coupon_title, item.coupon.title)
                    .setTextColor(R.id.item_factory_coupon_title, mContext.getResources().getColor(R.color.color_666))
                    .setText(R.id.item_factory_coupon_desc, "每件养车商品限使用1张优惠券")
                    .setTextColor(R.id.item_factory_coupon_desc, mContext.getResources().getColor(R.color.color_999999))
                    .setText(R.id.item_factory_coupon_time, "有效期:" + StringUtils.longToDataStr2(item.start_time) + "至" + StringUtils.longToDataStr2(item.end_time))
                    .setTextColor(R.id.item_factory_coupon_time, mContext.getResources().getColor(R.color.common_color_deep_red))
                    .setTextColor(R.id.item_fac_coupon_btn, mContext.getResources().getColor(R.color.color_999999))
                    .setBackgroundRes(R.id.item_fac_left_bg, R.drawable.factorie_bg_f0f0f0_top_8);
            TextView moneyView = helper.getView(R.id.item_price);
            // The amount comes from the money_head2 string formatted with
            // FixValues.fixStr2(money). The money_head string is appended after it at the
            // text_size_28px size.
            moneyView
                    .setText(SpannableStringUtils.getBuilder(mContext.getResources().getString(R.string.money_head2, FixValues.fixStr2(item.money)))
                            .append(mContext.getResources().getString(R.string.money_head))
                            .setTextSize((int) mContext.getResources().getDimension(R.dimen.text_size_28px))
                            .create());

            moneyView.setTextColor(mContext.getResources().getColor(R.color.color_999999));

            ImageView ivStatus = helper.getView(R.id.iv_pay_type);
            // An unusable coupon always shows the unselected icon, whatever its selected flag
            // says.
            HImageLoader.loadImage(mContext, R.drawable.icon_factorie_new_pay_type_un, ivStatus);
        } else {
            helper.setText(R.id.item_factory_coupon_title, item.coupon.title)
                    .setTextColor(R.id.item_factory_coupon_title, mContext.getResources().getColor(R.color.common_color_black))
                    .setText(R.id.item_factory_coupon_desc, "每件养车商品限使用1张优惠券")
                    .setTextColor(R.id.item_factory_coupon_desc, mContext.getResources().getColor(R.color.color_666))
                    .setText(R.id.item_factory_coupon_time, "有效期:" + StringUtils.longToDataStr2(item.start_time) + "至" + StringUtils.longToDataStr2(item.end_time))
                    .setTextColor(R.id.item_factory_coupon_time, mContext.getResources().getColor(R.color.common_color_deep_red))
                    .setTextColor(R.id.item_fac_coupon_btn, Color.parseColor("#5D0306"))
                    .setBackgroundRes(R.id.item_fac_left_bg, R.drawable.factorie_bg_ffeded_top_8);
            TextView moneyView = helper.getView(R.id.item_price);
            moneyView
                    .setText(SpannableStringUtils.getBuilder(mContext.getResources().getString(R.string.money_head2, FixValues.fixStr2(item.money)))
                            .append(mContext.getResources().getString(R.string.money_head))
                            .setTextSize((int) mContext.getResources().getDimension(R.dimen.text_size_28px))
                            .create());

            moneyView.setTextColor(mContext.getResources().getColor(R.color.common_color_deep_red));

            ImageView ivStatus = helper.getView(R.id.iv_pay_type);
            // The selected flag is read only for usable coupons and switches between the selected
            // and unselected icons.
            if (item.selected) {
                HImageLoader.loadImage(mContext, R.drawable.icon_factorie_pay_type, ivStatus);
            } else {
                HImageLoader.loadImage(mContext, R.drawable.icon_factorie_new_pay_type_un, ivStatus);
            }

        }
    }
}
