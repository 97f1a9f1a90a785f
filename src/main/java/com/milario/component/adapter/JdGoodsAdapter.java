/*
 * Binds each JDGoodsEntity into an item_jg_goods row: image, brand, title, sale price,
 * struck-through original price and paid count. Each optional field collapses its view with
 * setGone when the value is missing, so a recycled row never keeps the previous item's text. The
 * context passed to the constructor is stored in mContext, which every resource lookup in convert
 * uses.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.JDGoodsEntity;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.SpannableStringUtils;
import com.squareup.picasso.Picasso;

public class JdGoodsAdapter extends BaseQuickAdapter<JDGoodsEntity, BaseViewHolder> {
    public JdGoodsAdapter(Context context) {
        super(R.layout.item_jg_goods);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JDGoodsEntity item) {
        ImageView imageView=helper.getView(R.id.iv_jd_good_img);
        // If HImageLoader throws, Picasso fills the slot with the square error image as
        // placeholder, error and content, so the row never keeps a recycled picture.
        try {
            HImageLoader.loadImage(mContext, item.imagePath, imageView, "");
        } catch (Exception e) {
            Picasso.with(mContext).load(R.mipmap.img_err_sqare).error(R.mipmap.img_err_sqare).placeholder(R.mipmap.img_err_sqare).into(imageView);
        }
        if (TextUtils.isEmpty(item.brandName)) {
            helper.setGone(R.id.tv_jd_good_manufacturer, false);
        } else {
            helper.setGone(R.id.tv_jd_good_manufacturer, true).
                    setText(R.id.tv_jd_good_manufacturer, String.valueOf(item.brandName));
        }
        if (TextUtils.isEmpty(item.prodName)) {
            helper.setGone(R.id.tv_jd_good_title, false);
        } else {
            helper.setGone(R.id.tv_jd_good_title, true).
                    setText(R.id.tv_jd_good_title, String.valueOf(item.prodName));
        }
        // The sale price is the money_head2 string formatted with the two-decimal salePrice,
        // followed by the money_head string, built as one span.
        helper.setText(R.id.tv_jd_good_price,
                SpannableStringUtils.getBuilder(mContext.getString(R.string.money_head2, DecimalFormatUtils.formatMoney(item.salePrice)))
                        .append(mContext.getString(R.string.money_head))
                        .create());
        TextView originalPriceTv = helper.getView(R.id.item_home_price);
        // The strike-through flag is OR-ed into the existing paint flags on every bind; the OR
        // keeps other flags and repeating it on a recycled view changes nothing.
        originalPriceTv.getPaint().setFlags(originalPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.item_home_price, Html.fromHtml(String.format(mContext.getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(item.originalPrice))));
        // A zero list price such as "0" or "0.0" formats to "0.00" and is hidden, just like an
        // empty one.
        if (TextUtils.isEmpty(item.originalPrice) || "0.00".equals(DecimalFormatUtils.formatMoney(item.originalPrice))) {
            helper.setGone(R.id.item_home_price, false);
        } else {
            helper.setGone(R.id.item_home_price, true);
        }
        // A count of 0 hides the view; otherwise, e.g. 15, it reads "15人付款" (15 people paid).
        if (item.saleNum == 0) {
            helper.setGone(R.id.item_jd_home_count, false);
        } else {
            helper.setGone(R.id.item_jd_home_count, true).setText(R.id.item_jd_home_count, item.saleNum + "人付款");
        }

    }
}
