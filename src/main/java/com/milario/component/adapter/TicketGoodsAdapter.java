/*
 * Binds goods rows inside an order or invoice list. A null item, or one without a thumbnail, gets
 * a fallback image and placeholder name. Otherwise the image, spec text and title are set, and the
 * title gains a leading icon chosen by the orderType fixed at construction. The old price,
 * quantity and divider are then set from the item, with the divider shown on every row except the
 * last.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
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

/**
 * className: TicketGoodsAdapter
 * description: 发票商品适配器
 */
public class TicketGoodsAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; empty, "0" and "6" give a plain title.
     */
    String orderType = "";
    public TicketGoodsAdapter(Context mContext, List<GoodsEntity> list,String type) {
        super(R.layout.item_ticket_goods, list);
        this.mContext = mContext;
        orderType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsEntity item) {
        ImageView imageView = (ImageView) helper.getView(R.id.item_goods_logo);
        if (null != item && !TextUtils.isEmpty(item.thumb)) {
            HImageLoader.loadImage(mContext, item.thumb, imageView, "400");
            // Spec text uses specs_name first, then optionname, and otherwise an empty string.
            helper.setText(R.id.item_order_goods_type, TextUtils.isEmpty(item.specs_name) ? (TextUtils.isEmpty(item.optionname) ? "" : item.optionname) : item.specs_name);
            TextView titleView = helper.getView(R.id.item_order_goods_name);
            if (!TextUtils.isEmpty(orderType)&&!"0".equalsIgnoreCase(orderType)&&!"6".equalsIgnoreCase(orderType) ) {
                // Five placeholder characters that the image span replaces; the span's end is
                // taken from image.length().
                String image = "[img]";
                StringBuilder descSb = new StringBuilder(image);
                descSb.append(item.title);
                SpannableString descSpannable = new SpannableString(descSb.toString());
                // "1", "2", and either "3" or "4" each select a different mipmap icon; any other
                // value sets the plain title.
                if ("1".equalsIgnoreCase(orderType)) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_order_oversea);
                    if (drawable != null) {
                        // Bounds run from (0, 1dp) to (30dp, 12.5dp), so the icon sits one dp
                        // lower than the top of its box.
                        drawable.setBounds(0, ScreenUtil.dip2px(mContext, 1), ScreenUtil.dip2px(mContext, 15 * 2), ScreenUtil.dip2px(mContext, 5 * 2.5f));
                    }
                    descSpannable.setSpan(new QMUIAlignMiddleImageSpan(drawable,
                            -100, 2.4f), 0, image.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    titleView.setText(descSpannable);

                } else if ("2".equalsIgnoreCase(orderType)) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_order_libao);
                    if (drawable != null) {
                        drawable.setBounds(0, ScreenUtil.dip2px(mContext, 1), ScreenUtil.dip2px(mContext, 15 * 2), ScreenUtil.dip2px(mContext, 5 * 2.5f));
                    }
                    descSpannable.setSpan(new QMUIAlignMiddleImageSpan(drawable,
                            -100, 2.4f), 0, image.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    titleView.setText(descSpannable);
                } else if ("3".equalsIgnoreCase(orderType) || "4".equalsIgnoreCase(orderType)) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_order_cuxiao);
                    if (drawable != null) {
                        drawable.setBounds(0, ScreenUtil.dip2px(mContext, 1), ScreenUtil.dip2px(mContext, 15 * 2), ScreenUtil.dip2px(mContext, 5 * 2.5f));
                    }
                    descSpannable.setSpan(new QMUIAlignMiddleImageSpan(drawable,
                            -100, 2.4f), 0, image.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    titleView.setText(descSpannable);
                } else {
                    titleView.setText(item.title);
                }
            } else {
                helper.setText(R.id.item_order_goods_name, item.title);
            }
        } else {
            // Fallback image and placeholder name; the spec text is cleared so a recycled row does
            // not show another item's spec.
            HImageLoader.loadImage(mContext, R.mipmap.img_err_sqare, imageView);
            helper.setText(R.id.item_order_goods_name, "优选商品").setText(R.id.item_order_goods_type, "");
        }

        TextView price = (TextView) helper.getView(R.id.item_order_goods_money);
        // Hidden for a null item, for an empty oldprice, or for one that formats to "0.00".
        if (null == item || TextUtils.isEmpty(item.oldprice) || "0.00".equalsIgnoreCase(FixValues.formatDouble2(item.oldprice))) {
            price.setVisibility(View.GONE);
        } else {
            price.setVisibility(View.VISIBLE);
            String money = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(item.oldprice));
            ColorStateList redColors = ColorStateList.valueOf(0xffd51f24);

            // The styled part is drawn at 36px in red.
            TextAppearanceSpan span = new TextAppearanceSpan(null, 0, (int) (mContext.getResources().getDimension(R.dimen.text_size_36px)), redColors, null);
            SpannableStringBuilder ssb = new SpannableStringBuilder(money);
            // The span runs from index 1 to length minus 2, leaving the first character and the
            // last two in the view's default style; for a six-character string it covers
            // characters 1 to 3.
            ssb.setSpan(span, 1, money.length() - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            price.setText(ssb);
        }
        // The quantity is hidden when fixStr(total) gives an empty string; otherwise it shows as
        // "X" followed by that value.
        if (null == item || "".equalsIgnoreCase(FixValues.fixStr(item.total))) {
            helper.setGone(R.id.item_order_goods_count, false);
        } else {
            helper.setGone(R.id.item_order_goods_count, true);
            helper.setText(R.id.item_order_goods_count, "X" + FixValues.fixStr(item.total));
        }
        // The divider is visible unless this is the last data position.
        helper.setGone(R.id.item_order_item_line, helper.getAdapterPosition() != mData.size() - 1);
    }
}
