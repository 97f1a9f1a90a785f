/*
 * Binds CommentEntity items into commented-order rows: order number, goods image, spec name, a
 * title that can start with an icon for its order type, three amounts restyled with spans (unit
 * price, total, paid), and a quantity. Clicks on the button and the goods area are registered as
 * child clicks, for whatever item-child listener the host sets on this adapter.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.model.entity.CommentEntity;
import com.milario.utils.FixValues;
import com.milario.utils.QMUIAlignMiddleImageSpan;

public class MyCommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {


    public MyCommentAdapter(Context mContext) {
        // The adapter starts with no data; items are supplied later through the base adapter.
        super(R.layout.item_my_commented, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentEntity entity) {

        holder.setText(R.id.item_order_no, "订单编号：" + entity.ordersn);

        ImageView imgGoods = holder.getView(R.id.item_goods_logo);
        HImageLoader.loadImage(mContext, entity.thumb, imgGoods);
        TextView desc = holder.getView(R.id.item_order_goods_name);
        holder.setText(R.id.item_order_goods_type, entity.optionname);
        // An empty order_type, or a type of "0" or "6", shows the plain title with no icon.
        if (!TextUtils.isEmpty(FixValues.fixStr(entity.order_type))) {
            if (TextUtils.isEmpty(FixValues.fixStr(entity.order_type)) ||
                    "0".equalsIgnoreCase(FixValues.fixStr2(entity.order_type)) ||
                    "6".equalsIgnoreCase(FixValues.fixStr2(entity.order_type))) {
                desc.setText(entity.title);
            } else {
                float wid = 2.4f;
                // "[img]" is the placeholder replaced by the order type icon
                String textDetail = "[img]" + entity.title;
                SpannableString spanString = new SpannableString(textDetail);
                // Type "1" gets icon_order_oversea, "2" gets icon_order_libao, and "3" or "4" get
                // icon_order_cuxiao. Any other type falls back to the plain title.
                if ("1".equalsIgnoreCase(FixValues.fixStr2(entity.order_type))) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_order_oversea);
                    if (drawable != null) {
                        // The bounds run from 1dp to 12.5dp vertically and 30dp across, giving an
                        // icon about 30dp wide and 11.5dp tall. If the drawable is null, the
                        // bounds are skipped but the span is still built.
                        drawable.setBounds(0, ScreenUtil.dip2px(mContext, 1), ScreenUtil.dip2px(mContext, 30), ScreenUtil.dip2px(mContext, 12.5f));
                    }
                    ImageSpan span = new QMUIAlignMiddleImageSpan(drawable, -100, wid);
                    // The range 0 to 5 covers exactly the five placeholder characters, so the icon
                    // replaces them and the title text starts at index 5.
                    spanString.setSpan(span, 0, 5, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                    desc.setText(spanString);
                } else if ("2".equalsIgnoreCase(FixValues.fixStr2(entity.order_type))) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_order_libao);
                    if (drawable != null) {
                        drawable.setBounds(0, ScreenUtil.dip2px(mContext, 1), ScreenUtil.dip2px(mContext, 30), ScreenUtil.dip2px(mContext, 12.5f));
                    }
                    ImageSpan span = new QMUIAlignMiddleImageSpan(drawable, -100, wid);
                    spanString.setSpan(span, 0, 5, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                    desc.setText(spanString);
                } else if ("3".equalsIgnoreCase(FixValues.fixStr2(entity.order_type)) || "4".equalsIgnoreCase(FixValues.fixStr2(entity.order_type))) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_order_cuxiao);
                    if (drawable != null) {
                        drawable.setBounds(0, ScreenUtil.dip2px(mContext, 1), ScreenUtil.dip2px(mContext, 30), ScreenUtil.dip2px(mContext, 12.5f));
                    }
                    ImageSpan span = new QMUIAlignMiddleImageSpan(drawable, -100, wid);
                    spanString.setSpan(span, 0, 5, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                    desc.setText(spanString);
                } else {
                    desc.setText(entity.title);
                }
            }
        } else {
            desc.setText(entity.title);
        }
        TextView tvprice = (TextView) holder.getView(R.id.item_order_goods_money);
        // All three amounts use the same span range, from 1 to length minus 2, with the 30px size
        // dimension, and differ only in color. Each formatted string needs at least three
        // characters.
        String str = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(entity.price));
        ColorStateList colorSt = ColorStateList.valueOf(0xFF333333);//这里只能传颜色的值，而不能是颜色资源id
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        style.setSpan(new TextAppearanceSpan(null,
                Typeface.NORMAL,
                (int) mContext.getResources().getDimension(R.dimen.text_size_30px),
                colorSt,
                null), 1,
                str.length() - 2,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvprice.setText(style);

        // The quantity is shown as "X" followed by total after fixStr.
        holder.setText(R.id.item_order_goods_count, "X" + FixValues.fixStr(entity.total));

        TextView tvtotal = (TextView) holder.getView(R.id.item_order_total);
        String strt = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(entity.total_price));
        ColorStateList colorStt = ColorStateList.valueOf(0xff999999);//这里只能传颜色的值，而不能是颜色资源id
        SpannableStringBuilder stylet = new SpannableStringBuilder(strt);
        stylet.setSpan(new TextAppearanceSpan(null,
                Typeface.NORMAL,
                (int) mContext.getResources().getDimension(R.dimen.text_size_30px),
                colorStt,
                null), 1,
                strt.length() - 2,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvtotal.setText(stylet);

        TextView tvreal = (TextView) holder.getView(R.id.item_order_real);
        String strr = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(entity.realprice));
        ColorStateList colorStr = ColorStateList.valueOf(0xffd51f24);//这里只能传颜色的值，而不能是颜色资源id
        SpannableStringBuilder styler = new SpannableStringBuilder(strr);
        styler.setSpan(new TextAppearanceSpan(null,
                Typeface.NORMAL,
                (int) mContext.getResources().getDimension(R.dimen.text_size_30px),
                colorStr,
                null), 1,
                strr.length() - 2,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvreal.setText(styler);

        // Both views are registered as child-click targets, so taps on them reach the host's
        // item-child click listener rather than the row click.
        holder.addOnClickListener(R.id.item_order_btn3,R.id.item_my_comment_goods);
    }
}
