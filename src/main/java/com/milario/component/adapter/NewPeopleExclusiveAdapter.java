/*
 * Binds the new-user offer product list: image, title, a styled current price, an optional
 * struck-through original price and an add-to-cart button whose taps go to the adapter's
 * child-click listener.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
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
import com.milario.model.entity.SaleNewSalesEntity;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;

public class NewPeopleExclusiveAdapter extends BaseQuickAdapter<SaleNewSalesEntity.ListBean, BaseViewHolder> {

    public NewPeopleExclusiveAdapter(Context context) {
        super(R.layout.item_new_people_exclusive);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleNewSalesEntity.ListBean item) {
        ImageView ivGoodImage = (ImageView) helper.getView(R.id.iv_good_img);
        // An empty thumb shows the img_err_sqare placeholder; otherwise the image goes through
        // loadImageWithCorner.
        if (TextUtils.isEmpty(item.getThumb())) {
            HImageLoader.loadImage(mContext, R.mipmap.img_err_sqare, ivGoodImage);
        } else {
            HImageLoader.loadImageWithCorner(mContext, item.getThumb(), ivGoodImage);
        }
        helper.setText(R.id.iv_good_title,item.getTitle());
        TextView tvPrice =(TextView)helper.getView(R.id.tv_price);

        String number2Str = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(item.getMarketprice()));
        ColorStateList red = ColorStateList.valueOf(0xffd51f24);
        SpannableStringBuilder sb =  new SpannableStringBuilder(number2Str);
        TextAppearanceSpan notoFontSpan =  new TextAppearanceSpan(null, Typeface.NORMAL, (int) mContext.getResources().getDimension(R.dimen.text_size_36px), red, null);
        // The span runs from index 1 up to, but not including, the last two characters: for a
        // 6-character price text, indices 1 to 3 take the red color and the 36px dimension size,
        // while the first character and the last two keep the view's style.
        sb.setSpan(notoFontSpan, 1, number2Str.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tvPrice.setText(sb);
        // The original price is hidden and its text cleared when it is empty or formats to 0.00,
        // so a zero original price is never shown.
        if (TextUtils.isEmpty(item.getProductprice()) || "0.00".equals(DecimalFormatUtils.formatMoney(item.getProductprice()))) {
            helper.setVisible(R.id.tv_price_line, false);
            helper.setText(R.id.tv_price_line, "");

        } else {
            helper.setVisible(R.id.tv_price_line, true);
            helper.setText(R.id.tv_price_line,String.format("¥%s", DecimalFormatUtils.formatMoney(item.getProductprice())));

            TextView tv = helper.getView(R.id.tv_price_line);
            // Strike-through is added to the paint's existing flags. It is never cleared,
            // but rows that hide this view don't show it.
            tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        }

        helper.addOnClickListener(R.id.iv_add_cart);
    }
}
