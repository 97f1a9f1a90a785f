/*
 * Binds BrokerGoods into product cards. Each card sizes its image from a width computed once in
 * the constructor, loads the first image, and fills in the name, recommendation reason, a
 * struck-through original price, the current price and optional per-bucket and per-liter prices.
 * Optional fields hide their views when empty or zero.
 */
package com.milario.component.ui.mine.fix.broker.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.ui.mine.fix.broker.model.BrokerGoodsEntity;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.SpannableStringUtils;

import java.util.List;

public class TabBrokerGoodsAdapter extends BaseQuickAdapter<BrokerGoodsEntity.BrokerGoods,BaseViewHolder>{

    /**
     * Screen width in pixels minus the mar_pad_len_44px dimension; it is fixed at construction, so
     * it does not follow later size changes.
     */
    int availableWidth;


    public TabBrokerGoodsAdapter(Context context, List<BrokerGoodsEntity.BrokerGoods> data) {
        super(R.layout.item_tab_broker_goods, data);
        // mContext is assigned here so that the width below can be computed before any row is
        // bound.
        this.mContext = context;
        availableWidth = (int) ( ScreenUtil.getScreenWidthPix(mContext) - mContext.getResources().getDimension(R.dimen.mar_pad_len_44px));
    }

    @Override
    protected void convert(BaseViewHolder helper, BrokerGoodsEntity.BrokerGoods item) {
        // 调整图片尺寸和上下边距
        ImageView img = helper.getView(R.id.item_tab_broker_goods_img);
        // Half of availableWidth is split into a 0.8 image plus 0.1 top and 0.1 bottom margins:
        // with 1000 px the image is 400x400 and each margin 50. availableWidth / 2 is integer
        // division, so 1001 also gives 500.
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams((int) (0.8 * (availableWidth / 2)), (int) (0.8 * (availableWidth / 2)));
        para.topMargin = (int) (availableWidth / 2 * 0.1);
        para.bottomMargin = (int) (availableWidth / 2 * 0.1);
        para.gravity = Gravity.CENTER_HORIZONTAL;
        img.setLayoutParams(para);
        // A null or empty img list throws here, and the catch falls back to the img_err_sqare
        // image.
        try {
            HImageLoader.loadImage(mContext, FixValues.fixBrokerPath(item.img.get(0).name), img);
        } catch (Exception e) {
            HImageLoader.loadImage(mContext, R.mipmap.img_err_sqare, img);
        }
        if (TextUtils.isEmpty(item.name)) {
            // setGone with false hides the view as GONE, so its space is freed.
            helper.setGone(R.id.item_tab_broker_goods_title,false);
        } else {
            helper.setGone(R.id.item_tab_broker_goods_title,true);
            helper.setText(R.id.item_tab_broker_goods_title, item.name);
        }
        if (TextUtils.isEmpty(item.recom_reason)) {
            helper.setGone(R.id.item_tab_broker_goods_brand,false);
        } else {
            helper.setGone(R.id.item_tab_broker_goods_brand,true);
            helper.setText(R.id.item_tab_broker_goods_brand, item.recom_reason);
        }
        // The original price is hidden when missing or when it formats to 0.00, so a value such as
        // 0 shows nothing.
        if (TextUtils.isEmpty(item.yprice) || "0.00".equalsIgnoreCase(FixValues.formatDouble2(item.yprice))) {
            helper.setGone(R.id.item_tab_broker_repertory,false);
        } else {
            helper.setGone(R.id.item_tab_broker_repertory,true);
            TextView tvLabel = helper.getView(R.id.item_tab_broker_repertory);
            // Strike-through is added to the paint's existing flags.
            tvLabel.getPaint().setFlags(tvLabel.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            helper.setText(R.id.item_tab_broker_repertory, Html.fromHtml(String.format(mContext.getString(R.string.item_home_money),DecimalFormatUtils.formatMoney(item.yprice))));
        }
        TextView tvPrice = helper.getView(R.id.item_tab_broker_goods_price);
        tvPrice.setText(SpannableStringUtils.getBuilder(mContext.getResources().getString(R.string.money_head2,DecimalFormatUtils.formatMoney(item.price))).
                        append(mContext.getResources().getString(R.string.money_head)).
                        setTextSize((int) mContext.getResources().getDimension(R.dimen.text_size_24px)).
                        create());

        // 每桶 每升
        if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(item.bucket_price))&&"0.00".equalsIgnoreCase(FixValues.formatDouble2(item.rise_price))){
            // setVisible uses INVISIBLE rather than GONE, so the per-price block keeps its space
            // when both the bucket and the liter price format to 0.00.
            helper.setVisible(R.id.goods_per_price, false);
        }else {
            helper.setVisible(R.id.goods_per_price, true);
            // Each label is checked on its own, and its text concatenates the raw price value
            // rather than the two-decimal form used for the zero test, so 12.5 shows as ¥12.5/桶.
            if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(item.bucket_price))){
                helper.setVisible(R.id.price_per_tong, false);
            }else {
                helper.setVisible(R.id.price_per_tong, true);
                helper.setText(R.id.price_per_tong,"¥"+item.bucket_price+"/桶");
            }
            if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(item.rise_price))){
                helper.setVisible(R.id.price_per_liter, false);
            }else {
                helper.setVisible(R.id.price_per_liter, true);
                helper.setText(R.id.price_per_liter,"¥"+item.rise_price+"/升");
            }
        }
    }
}
