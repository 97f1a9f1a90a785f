/*
 * Renders a user's coupons in one of three looks chosen by status: 1 is used, 2 is expired, and
 * any other value is treated as usable. Used and expired rows are greyed and show a stamp image
 * loaded with Picasso. A usable row uses black and red text, hides the stamp, and enables its
 * button only when can_use is 1. Every row registers item_fac_coupon_btn as a child click target,
 * so the host's child-click listener decides what a tap does.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCouponEntity;
import com.milario.utils.FixValues;
import com.milario.utils.SpannableStringUtils;
import com.milario.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FacCouponAdapter extends BaseQuickAdapter<FactorieCouponEntity, BaseViewHolder> {

    public FacCouponAdapter(Context context, List<FactorieCouponEntity> list) {
        super(R.layout.item_factory_coupon, list);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, FactorieCouponEntity item) {
        //1已使用,2已经过期
        if (item.status == 1) {
            // A used coupon shows its use time in the time line instead of the validity range.
            holder.setText(R.id.item_factory_coupon_title, item.coupon.title)
                    .setTextColor(R.id.item_factory_coupon_title, mContext.getResources().getColor(R.color.color_666))
                    .setText(R.id.item_factory_coupon_desc, "每件养车商品限使用1张优惠券")
                    .setTextColor(R.id.item_factory_coupon_desc, mContext.getResources().getColor(R.color.color_999999))
                    .setText(R.id.item_factory_coupon_time, "使用时间:" + StringUtils.longToDataStr2(item.use_time))
                    .setTextColor(R.id.item_factory_coupon_time, mContext.getResources().getColor(R.color.color_999999))
                    .setTextColor(R.id.item_fac_coupon_btn, mContext.getResources().getColor(R.color.color_999999))
                    .setBackgroundRes(R.id.item_fac_coupon_btn, R.drawable.bg_f0_with_big_corner)
                    .setText(R.id.item_fac_coupon_btn, "已使用");
            // The price joins the money_head2 string, filled with the amount from
            // FixValues.fixStr2, and the money_head string. Its text size comes from the
            // text_size_28px dimension; getDimension returns pixels, which are cast to int.
            TextView priceView = holder.getView(R.id.item_price);
            priceView.setText(SpannableStringUtils.getBuilder(mContext.getResources().getString(R.string.money_head2, FixValues.fixStr2(item.money)))
                    .append(mContext.getResources().getString(R.string.money_head))
                    .setTextSize((int) mContext.getResources().getDimension(R.dimen.text_size_28px))
                    .create());
            priceView.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            // The stamp is made visible again here because the usable branch hides it and holders
            // are reused.
            holder.setVisible(R.id.item_status_img, true);
            ImageView statusImageView = holder.getView(R.id.item_status_img);
            // Picasso loads the stamp drawable into the image view.
            Picasso.with(mContext).load(R.drawable.item_coupon_used).into(statusImageView);
        } else if (item.status == 2) {
            // Expired coupons get the same grey styling as used ones, but show the validity period.
            // Only the time line, the button text and the stamp differ.
            holder.setText(R.id.item_factory_coupon_title, item.coupon.title)
                    .setTextColor(R.id.item_factory_coupon_title, mContext.getResources().getColor(R.color.color_666))
                    .setText(R.id.item_factory_coupon_desc, "每件养车商品限使用1张优惠券")
                    .setTextColor(R.id.item_factory_coupon_desc, mContext.getResources().getColor(R.color.color_999999))
                    .setText(R.id.item_factory_coupon_time, "有效期:" + StringUtils.longToDataStr2(item.start_time) + "至" + StringUtils.longToDataStr2(item.end_time))
                    .setTextColor(R.id.item_factory_coupon_time, mContext.getResources().getColor(R.color.color_999999))
                    .setTextColor(R.id.item_fac_coupon_btn, mContext.getResources().getColor(R.color.color_999999))
                    .setBackgroundRes(R.id.item_fac_coupon_btn, R.drawable.bg_f0_with_big_corner)
                    .setText(R.id.item_fac_coupon_btn, "已过期");
            TextView priceView = holder.getView(R.id.item_price);
            priceView.setText(SpannableStringUtils.getBuilder(mContext.getResources().getString(R.string.money_head2, FixValues.fixStr2(item.money)))
                    .append(mContext.getResources().getString(R.string.money_head))
                    .setTextSize((int) mContext.getResources().getDimension(R.dimen.text_size_28px))
                    .create());
            priceView.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            holder.setVisible(R.id.item_status_img, true);
            ImageView statusImageView = holder.getView(R.id.item_status_img);
            Picasso.with(mContext).load(R.drawable.item_coupon_out_time).into(statusImageView);
        } else {
            // Usable styling: black title, red time and price, a white button label, and a button
            // enabled only when can_use equals 1; can_use 0 leaves it shown but disabled.
            holder.setText(R.id.item_factory_coupon_title, item.coupon.title)
                    .setTextColor(R.id.item_factory_coupon_title, mContext.getResources().getColor(R.color.common_color_black))
                    .setText(R.id.item_factory_coupon_desc, "每件养车商品限使用1张优惠券")
                    .setTextColor(R.id.item_factory_coupon_desc, mContext.getResources().getColor(R.color.color_666))
                    .setText(R.id.item_factory_coupon_time, "有效期:" + StringUtils.longToDataStr2(item.start_time) + "至" + StringUtils.longToDataStr2(item.end_time))
                    .setTextColor(R.id.item_factory_coupon_time, mContext.getResources().getColor(R.color.common_color_deep_red))
                    .setTextColor(R.id.item_fac_coupon_btn, mContext.getResources().getColor(R.color.common_color_white))
                    .setBackgroundRes(R.id.item_fac_coupon_btn, R.drawable.bg_coupon_with_big_corner)
                    .setText(R.id.item_fac_coupon_btn, "立即使用")
                    .setEnabled(R.id.item_fac_coupon_btn, item.can_use==1);
            TextView priceView = holder.getView(R.id.item_price);
            priceView.setText(SpannableStringUtils.getBuilder(mContext.getResources().getString(R.string.money_head2, FixValues.fixStr2(item.money)))
                    .append(mContext.getResources().getString(R.string.money_head))
                    .setTextSize((int) mContext.getResources().getDimension(R.dimen.text_size_28px))
                    .create());
            priceView.setTextColor(mContext.getResources().getColor(R.color.common_color_deep_red));
            // setVisible hides the stamp while keeping its space in the layout, so row height does
            // not change between statuses.
            holder.setVisible(R.id.item_status_img, false);
        }
        // Registered on every bind regardless of status; a disabled button in the usable branch
        // does not deliver the tap.
        holder.addOnClickListener(R.id.item_fac_coupon_btn);
    }
}
