/*
 * Binds product cards: an image whose height comes from the constructor's width, an optional first
 * label, a title that gains an overseas icon when haiwai is non-empty, an optional corner badge,
 * the manufacturer, the price and the paid count. haiwai is checked twice, choosing both the label
 * colours and the title form, so that one field switches the card's overseas styling. Each
 * optional view is shown or hidden on every bind so recycled views do not keep another item's
 * state.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.model.entity.SortGoodsEntity;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.QMUIAlignMiddleImageSpan;
import com.milario.utils.SpannableStringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SuperValueAdapter extends BaseQuickAdapter<SortGoodsEntity, BaseViewHolder> {
    /**
     * Pixel height applied to every card image.
     */
    private int itemWidth;

    public SuperValueAdapter(Context mContext, List<SortGoodsEntity> list, int itemWidth) {
        super(R.layout.item_super_value, list);
        this.mContext = mContext;
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, SortGoodsEntity item) {
        ImageView imageView = (ImageView) helper.getView(R.id.item_home_iv);
        // Width fills the parent and height is itemWidth, so the image is square when the card is
        // itemWidth wide.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemWidth);
        imageView.setLayoutParams(params);
        HImageLoader.loadShapeImageWithTopCorner(mContext, item.getThumb(), imageView, "", 8);

        TextView tvLabel = (TextView) helper.getView(R.id.tv_label);
        // Only the first label is shown; a null or empty list hides the label view.
        if (item.getLablename() != null && item.getLablename().size() != 0) {
            tvLabel.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(item.haiwai)){
                tvLabel.setBackgroundResource(R.drawable.default_bg_light_red_with_corner_home);
                tvLabel.setTextColor(Color.parseColor("#D51F24"));
            }else{
                tvLabel.setBackgroundResource(R.drawable.default_bg_light_blue_with_corner_home);
                tvLabel.setTextColor(Color.parseColor("#494DD4"));
            }
            tvLabel.setText(item.getLablename().get(0));
        } else {
            tvLabel.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.getTitle())) {
            helper.setGone(R.id.item_home_tv, false);
        } else {
            helper.setGone(R.id.item_home_tv, true);
            if(TextUtils.isEmpty(item.haiwai)){
                helper.setText(R.id.item_home_tv, item.getTitle());
            }else{
                TextView titleView = helper.getView(R.id.item_home_tv);
                // Placeholder characters at the start of the title; the span below covers exactly
                // their length, six characters, so the icon replaces them and the title follows.
                String image = "[icon]";
                StringBuilder descSb = new StringBuilder(image);
                descSb.append(item.getTitle());
                SpannableString descSpannable = new SpannableString(descSb.toString());
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_goods_oversea_img);
                if (drawable != null) {
                    // The icon is drawn 35 by 14 dp, converted to pixels for this screen.
                    drawable.setBounds(0, 0,
                            ScreenUtil.dip2px(mContext, 35), ScreenUtil.dip2px(mContext, 14));
                }
                // 用海外图标替换标题前的占位文字，-100 为垂直居中对齐
                descSpannable.setSpan(new QMUIAlignMiddleImageSpan(drawable,
                        -100, 3.0f), 0, image.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                titleView.setText(descSpannable);
            }
        }
        ImageView jiageIv = (ImageView) helper.getView(R.id.iv_home_hot);
        // The badge area is hidden when corner_img is empty; otherwise Picasso loads that image
        // into the badge view.
        if (TextUtils.isEmpty(item.corner_img)) {
            helper.setGone(R.id.ll_home_hot, false);
        } else {
            helper.setGone(R.id.ll_home_hot, true);
            Picasso.with(mContext).load(item.corner_img).into(jiageIv);
        }
        if (TextUtils.isEmpty(item.getManufacturer())) {
            helper.setGone(R.id.tv_manufacturer, false);
        } else {
            helper.setGone(R.id.tv_manufacturer, true);
            helper.setText(R.id.tv_manufacturer, item.getManufacturer());
        }

        TextView price = (TextView) helper.getView(R.id.item_home_money);
        // The price text is money_head2 formatted with minprice, followed by money_head, with the
        // 24px text size set through the builder.
        price.setText(SpannableStringUtils.getBuilder(mContext.getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(item.getMinprice())))
                .append(mContext.getResources().getString(R.string.money_head))
                .setTextSize((int) (mContext.getResources().getDimension(R.dimen.text_size_24px)))
                .create());

        // A sales count of 0 hides the paid line instead of showing zero.
        if (item.getSales() == 0) {
            helper.setGone(R.id.item_home_count, false);
        } else {
            helper.setGone(R.id.item_home_count, true);
            helper.setText(R.id.item_home_count, item.getSales() + "人付款");
        }
    }




}
