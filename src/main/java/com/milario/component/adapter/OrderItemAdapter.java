/*
 * Binds each goods row inside an order card and tolerates null items and missing fields. A
 * placeholder image and fixed name stand in when the item or its thumbnail is missing. The price
 * and count views hide when empty, and the divider hides on the last row. The order type is fixed
 * at construction and only drives the badge placed before the title, with the same span geometry
 * as the order detail rows.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.model.entity.GoodsEntity;
import com.milario.utils.FixValues;
import com.milario.utils.QMUIAlignMiddleImageSpan;

import java.util.List;

public class OrderItemAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {

    /**
     * Compared raw, without normalising, and there is no setter, so showing a different type needs
     * a new adapter.
     */
    String orderType = "";

    public OrderItemAdapter(Context mContext, List<GoodsEntity> data, String orderType) {
        super(R.layout.item_order_item, data);
        this.mContext = mContext;
        this.orderType = orderType;
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsEntity item) {
        ImageView itemGoodsLogo = (ImageView) helper.getView(R.id.item_goods_logo);
        // A null item or empty thumbnail shows the error placeholder and a fixed name and clears
        // the spec text. The title badge logic is skipped in that case.
        if (item == null || TextUtils.isEmpty(item.thumb)) {
            HImageLoader.loadImage(mContext, R.mipmap.img_err_sqare, itemGoodsLogo);
            helper.setText(R.id.item_order_goods_name, "优选商品")
                    .setText(R.id.item_order_goods_type, "");
        } else {
            HImageLoader.loadImage(mContext, item.thumb, itemGoodsLogo, "400");
            // Spec text prefers specs_name, then optionname, then an empty string; for example, an
            // empty specs_name with optionname "Red" shows "Red".
            helper.setText(R.id.item_order_goods_type, TextUtils.isEmpty(item.specs_name) ? (TextUtils.isEmpty(item.optionname) ? "" : item.optionname) : item.specs_name);
            TextView tvGoodsName = (TextView) helper.getView(R.id.item_order_goods_name);
            // A badge is applied only for a non-empty type other than "0" and "6". "1", "2" and
            // "3"/"4" pick different drawables, and any other value shows the plain title.
            if (!TextUtils.isEmpty(orderType) && !"0".equalsIgnoreCase(orderType) && !"6".equalsIgnoreCase(orderType)) {
                // The five-character "[img]" placeholder is exactly the 0..5 range that the image
                // span replaces.
                String carSpace = "[img]" + item.title;
                SpannableString stringSpan = new SpannableString(carSpace);
                if ("1".equalsIgnoreCase(orderType)) {
                    //海外购
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_order_oversea);
                    if (drawable != null) {
                        drawable.setBounds(0, ScreenUtil.dip2px(mContext, 1), ScreenUtil.dip2px(mContext, 30), ScreenUtil.dip2px(mContext, 12.5f));
                    }
                    stringSpan.setSpan(new QMUIAlignMiddleImageSpan(drawable, -100, 2.4F),
                            0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvGoodsName.setText(stringSpan);
                } else if ("2".equalsIgnoreCase(orderType)) {
                    //礼包
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_order_libao);
                    if (drawable != null) {
                        drawable.setBounds(0, ScreenUtil.dip2px(mContext, 1), ScreenUtil.dip2px(mContext, 30), ScreenUtil.dip2px(mContext, 12.5f));
                    }
                    stringSpan.setSpan(new QMUIAlignMiddleImageSpan(drawable, -100, 2.4F),
                            0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvGoodsName.setText(stringSpan);
                } else if ("3".equalsIgnoreCase(orderType) || "4".equalsIgnoreCase(orderType)) {
                    //促销
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_order_cuxiao);
                    if (drawable != null) {
                        drawable.setBounds(0, ScreenUtil.dip2px(mContext, 1), ScreenUtil.dip2px(mContext, 30), ScreenUtil.dip2px(mContext, 12.5f));
                    }
                    stringSpan.setSpan(new QMUIAlignMiddleImageSpan(drawable, -100, 2.4F),
                            0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvGoodsName.setText(stringSpan);
                } else {
                    tvGoodsName.setText(item.title);
                }
            } else {
                tvGoodsName.setText(item.title);
            }
        }
        TextView tvGoodsMoney = (TextView) helper.getView(R.id.item_order_goods_money);
        // The price hides when the item is null, the string is empty, or it formats to "0.00", so
        // "0" shows nothing. Otherwise the span skips the first character and the last two, so the
        // string needs at least three characters.
        if (item == null || TextUtils.isEmpty(item.unit_price) || "0.00".equalsIgnoreCase(FixValues.formatDouble2(item.unit_price))) {
            tvGoodsMoney.setVisibility(View.GONE);
        } else {
            tvGoodsMoney.setVisibility(View.VISIBLE);
            String orderMoney = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(item.unit_price));
            ColorStateList moneyColor = ColorStateList.valueOf(0xFF333333);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(orderMoney);
            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, 0,
                    (int) mContext.getResources().getDimension(R.dimen.text_size_30px), moneyColor, null);
            spannableStringBuilder.setSpan(textAppearanceSpan, 1, orderMoney.length() - 2,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvGoodsMoney.setText(spannableStringBuilder);
        }
        // The count hides when FixValues.fixStr returns an empty string for total; otherwise it
        // shows "X" plus that value, for example "X2".
        if (item == null || "".equalsIgnoreCase(FixValues.fixStr(item.total))) {
            helper.setGone(R.id.item_order_goods_count, false);
        } else {
            helper.setGone(R.id.item_order_goods_count, true);
            helper.setText(R.id.item_order_goods_count, "X" + FixValues.fixStr(item.total));
        }
        // Hides the divider only when the adapter position equals the last data index. Every other
        // row shows it, which also resets rows recycled from the last position.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setGone(R.id.item_order_item_line, false);
        } else {
            helper.setGone(R.id.item_order_item_line, true);
        }
    }


}
