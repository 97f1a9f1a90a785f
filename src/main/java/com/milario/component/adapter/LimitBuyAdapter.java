/*
 * Binds each LimitBuyEntity into an item_limit_buy card: background, product thumbnail, title,
 * keyword tag, current price with unit, struck-through product price and an add-to-cart button.
 * Empty titles and keywords collapse their views. Taps on iv_add_cart are reported through the
 * adapter's child-click listener rather than handled here.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.LimitBuyEntity;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.GlideRoundTransform;
import com.milario.utils.SpannableStringUtils;

public class LimitBuyAdapter extends BaseQuickAdapter<LimitBuyEntity, BaseViewHolder> {
    public LimitBuyAdapter(Context context) {
        super(R.layout.item_limit_buy);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LimitBuyEntity item) {
        // Only values starting with "http" are loaded from the network with 5-unit rounded
        // corners; an empty or any other value falls back to the bundled bg_item_limit_buy
        // drawable.
        if (TextUtils.isEmpty(item.getXlimg()) || !item.getXlimg().startsWith("http")) {
            HImageLoader.loadImage(mContext,
                    R.mipmap.bg_item_limit_buy,
                    helper.getView(R.id.iv_background));

        } else {
            Glide.with(mContext)
                    .load(item.getXlimg())
                    .apply(new RequestOptions().transform(new GlideRoundTransform(5)))
                    .into((ImageView) helper.getView(R.id.iv_background));
        }
        HImageLoader.loadImage(mContext, item.getThumb(), (ImageView) helper.getView(R.id.tv_good), "");
        if (TextUtils.isEmpty(item.getTitle())) {
            helper.setGone(R.id.tv_title, false);
        } else {
            helper.setGone(R.id.tv_title, true).setText(R.id.tv_title, item.getTitle());
        }
        if (TextUtils.isEmpty(item.keywords)) {
            helper.setGone(R.id.tv_title_tag, false);
        } else {
            helper.setGone(R.id.tv_title_tag, true).setText(R.id.tv_title_tag, item.keywords);
        }
        // Without a promotion title the price is minprice at two decimals and the unit text is
        // cleared, so a recycled row does not keep an old unit.
        if (item.promotion == null || TextUtils.isEmpty(item.promotion.title)) {
            helper.setText(R.id.tv_new_price, FixValues.fixStr2(FixValues.formatDouble2(item.getMinprice())))
                    .setText(R.id.tv_price_unit, "");
        } else {
            String promotionTitle = FixValues.fixStr2(item.promotion.title);
            // A promotion value of "0" or "1" is dropped, so title "9.9" with value "1" gives
            // "9.9/", while value "2" gives "9.9/2".
            String promotionValue = ("0".equalsIgnoreCase(FixValues.fixStr2(item.promotion.value))
                    || "1".equalsIgnoreCase(FixValues.fixStr2(item.promotion.value))) ? "" : FixValues.fixStr2(item.promotion.value);
            String price = promotionTitle + "/" + promotionValue;
            String unit = item.unit;
            // Every occurrence of the unit inside the price text is removed because the unit has
            // its own view; e.g. title "9.9元", value "2" and unit "元" give "9.9/2".
            if (!TextUtils.isEmpty(unit) && price.contains(unit)) {
                price = price.replace(unit, "");
            }

            helper.setText(R.id.tv_new_price, price)
                    .setText(R.id.tv_price_unit, item.unit);
        }
        TextView priceTv = helper.getView(R.id.tv_price);
        priceTv.getPaint().setFlags(priceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_price, SpannableStringUtils.getBuilder(mContext.getResources().getString(R.string.money_head4, FixValues.fixStr2(item.getProductprice())))
                .create());
        // Only tv_price_p is hidden when productprice is empty or formats to "0.00"; tv_price is
        // still filled.
        if (TextUtils.isEmpty(item.getProductprice()) || "0.00".equals(DecimalFormatUtils.formatMoney(item.getProductprice()))) {
            helper.setGone(R.id.tv_price_p, false);
        } else {
            helper.setGone(R.id.tv_price_p, true);
        }
        // Registers iv_add_cart so its taps reach the adapter's item-child click listener with
        // this row's position.
        helper.addOnClickListener(R.id.iv_add_cart);
    }
}
