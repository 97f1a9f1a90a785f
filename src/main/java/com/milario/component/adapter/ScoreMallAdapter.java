/*
 * Binds points-mall product cards. Each card's image is set to full width and itemWidth in height,
 * and its thumbnail is loaded. Title, struck-through price, credit cost and exchange count follow,
 * and the title, price and count views are hidden when their data is empty or zero.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.IntegralMallList;
import com.milario.utils.BigDecimalUtils;
import com.milario.utils.DecimalFormatUtils;
import com.squareup.picasso.Picasso;

public class ScoreMallAdapter extends BaseQuickAdapter<IntegralMallList.ListBean, BaseViewHolder> {

    /**
     * Image height in pixels, applied to every card through new LinearLayout params.
     */
    private int itemWidth;


    /**
     * mContext is assigned here because convert uses it for image loading and string formatting.
     */
    public ScoreMallAdapter(Context context, int itemWidth) {
        super(R.layout.item_score_mall);
        this.mContext = context;
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralMallList.ListBean item) {
        ImageView iv_img = helper.getView(R.id.iv_integral_img);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemWidth);
        iv_img.setLayoutParams(layoutParams);
        //空判断
        if (TextUtils.isEmpty(item.getThumb())) {
            HImageLoader.loadImage(mContext, item.getThumb(), iv_img, "");
        }else {
            Picasso.with(mContext).load(item.getThumb()).error(R.mipmap.img_err_sqare).into(iv_img);
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setGone(R.id.tv_title,true);
            helper.setText(R.id.tv_title, item.getTitle());
        } else {
            helper.setGone(R.id.tv_title,false);
        }

        TextView tvPrice = helper.getView(R.id.tv_price);
        // Strike-through is added to the paint's existing flags.
        tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //加中划线
        tvPrice.setText(mContext.getString(R.string.im_money_head, DecimalFormatUtils.formatMoney(item.getPrice())));

        // The price is hidden when it is empty or formats to "0.00", so a zero price never shows
        // as a struck-through zero.
        if (!TextUtils.isEmpty(item.getPrice()) && !"0.00".equals(DecimalFormatUtils.formatMoney(item.getPrice()))) {
            helper.setGone(R.id.tv_price,true);
        } else {
            helper.setGone(R.id.tv_price,false);
        }

        // The credit goes through BigDecimalUtils.add with "0" and 0 before it is placed into the
        // my_integral string.
        helper.setText(R.id.tv_credit, mContext.getString(R.string.my_integral, BigDecimalUtils.add(item.getCredit(), "0",0)));

        // A join count of 0 hides the exchanged label. Any other count is formatted by formatNum
        // into the converted string.
        if (item.getJoins() == 0) {
            helper.setGone(R.id.tv_converted,false);
        } else {
            helper.setGone(R.id.tv_converted,true);
            helper.setText(R.id.tv_converted, mContext.getString(R.string.converted, DecimalFormatUtils.formatNum(item.getJoins())));
        }
    }
}
