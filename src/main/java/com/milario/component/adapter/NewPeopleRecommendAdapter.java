/*
 * Binds recommended products to square image cards showing a title, the current price and a
 * struck-through original price. The square side is the width passed to the constructor. The title
 * is hidden when it is empty, and the original price is hidden when it is empty or formats to
 * 0.00.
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
import com.milario.R;
import com.milario.model.entity.SaleNewSalesEntity;
import com.milario.utils.DecimalFormatUtils;
import com.squareup.picasso.Picasso;

public class NewPeopleRecommendAdapter extends BaseQuickAdapter<SaleNewSalesEntity.RecommendBean,BaseViewHolder> {

    public int itemWidth;
    public NewPeopleRecommendAdapter(Context context, int width) {
        super(R.layout.item_new_people_recommend);
        this.mContext = context;
        this.itemWidth = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleNewSalesEntity.RecommendBean item) {
        ImageView imTop = helper.getView(R.id.iv_good_img);
        // LinearLayout params set a square of itemWidth on each bind, so recycled views keep the
        // same size.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        imTop.setLayoutParams(linearParams);
        // An empty thumb loads the error drawable directly, so Picasso is never given an empty
        // path.
        if (TextUtils.isEmpty(item.getThumb()))
            Picasso.with(mContext).load(R.mipmap.img_err_sqare).error(R.mipmap.img_err_sqare).into(imTop);
        else
            Picasso.with(mContext).load(item.getThumb()).error(R.mipmap.img_err_sqare).into(imTop);


        // setGone(id, false) hides the title view; otherwise it is shown and filled.
        if (TextUtils.isEmpty(item.getTitle()))
            helper.setGone(R.id.iv_good_title, false);
        else {
            helper.setGone(R.id.iv_good_title, true);
            helper.setText(R.id.iv_good_title, item.getTitle());
        }

        // The current price comes from the marketprice field and the original price from
        // getProductprice; both are formatted and prefixed with the yen sign.
        String pirce = DecimalFormatUtils.formatMoney(item.marketprice);
        helper.setText(R.id.tv_price, String.format("\u00a5%s", pirce));
        String priceLine = DecimalFormatUtils.formatMoney(item.getProductprice());
        helper.setText(R.id.tv_price_line, String.format("\u00a5%s", priceLine));

        TextView textPriceLine = helper.getView(R.id.tv_price_line);
        // Strike-through is added to the paint's existing flags.
        textPriceLine.getPaint().setFlags(textPriceLine.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线

        // An original price whose formatted text equals 0.00 counts as no price, so the
        // struck-through line is hidden for it as well as for an empty value.
        if (TextUtils.isEmpty(item.getProductprice()) || "0.00".equals(DecimalFormatUtils.formatMoney(item.getProductprice())) ){
            helper.setGone(R.id.tv_price_line, false);
        } else {
            helper.setGone(R.id.tv_price_line, true);
        }
    }


}
