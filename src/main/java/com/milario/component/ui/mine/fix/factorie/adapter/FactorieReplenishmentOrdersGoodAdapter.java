/*
 * Binds one goods line of a replenishment order into a list row, showing the product image, name,
 * quantity, a styled price and a description. BaseQuickAdapter calls convert with the row's bean.
 * All binding runs inside one try block, so an exception from any field access is printed and the
 * setters after it are skipped for that row.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieOrderGoodsBean;
import com.milario.utils.FixValues;

/**
 * 补货订单-商品列表Adapter
 */
public class FactorieReplenishmentOrdersGoodAdapter extends BaseQuickAdapter<FactorieOrderGoodsBean, BaseViewHolder> {

    public FactorieReplenishmentOrdersGoodAdapter() {
        super(R.layout.item_factorie_replenishment_orders_good);
    }

    @Override
    protected void convert(BaseViewHolder holder, FactorieOrderGoodsBean bean) {
        try {
            ImageView goodImg = holder.getView(R.id.iv_good_img);
            // Only the first image is loaded, joined to the broker base URL; a null or empty list
            // clears the image.
            if (bean.img != null && bean.img.size() > 0) {
                HImageLoader.loadImage(mContext, NetUtils.getBaseBrokerImgUrl() + bean.img.get(0).name, goodImg);
            } else {
                goodImg.setImageDrawable(null);
            }
            holder.setText(R.id.tv_good_title, bean.name);
            // Prefixes the quantity with "x", so num 3 shows as "x3".
            holder.setText(R.id.tv_good_num, String.format("x%s", bean.num));
            TextView tv_good_price = holder.getView(R.id.tv_good_price);
            // The span below styles only part of this formatted string. The first character and
            // the last two characters keep the TextView's own appearance.
            String money = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(bean.price));
            ColorStateList cl = ColorStateList.valueOf(0xFF333333);
            SpannableStringBuilder style = new SpannableStringBuilder(money);
            // The span end is exclusive, so a 7-character string gets the larger size and
            // 0xFF333333 colour on indices 1 to 4.
            style.setSpan(new TextAppearanceSpan(null, 0, (int) mContext.getResources().getDimension(R.dimen.text_size_36px), cl, null), 1, money.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_good_price.setText(style);
            // attrs is preferred. When it is null or empty, good.compound is shown instead, or an
            // empty string if good is null.
            if (TextUtils.isEmpty(bean.attrs)) {
                holder.setText(R.id.tv_good_content, bean.good != null ? bean.good.compound : "");
            } else {
                holder.setText(R.id.tv_good_content, bean.attrs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
