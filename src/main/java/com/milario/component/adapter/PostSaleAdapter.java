/*
 * Binds each after-sale record to one row of item_post_sale. When goods data is present, the row
 * shows the thumbnail, quantity, option text, a title that may start with an order-type icon, and
 * a price whose middle part is restyled. When goods is null, the row shows placeholder content
 * instead. Every row then shows a refund-type icon and label, the refund number, progress and
 * status texts. It also shows the delete button for some statuses and registers three child ids,
 * so the host's child-click listener receives taps on them.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.model.entity.PostSaleEntity;
import com.milario.utils.FixValues;
import com.milario.utils.QMUIAlignMiddleImageSpan;

import java.util.List;

/**
 * Description：售后订单列表
 */
public class PostSaleAdapter extends BaseQuickAdapter<PostSaleEntity, BaseViewHolder> {

    /**
     * Stores the context in the inherited mContext field, because convert uses it for resources,
     * dimension conversion and image loading.
     */
    public PostSaleAdapter(Context mContext, List<PostSaleEntity> posts) {
        super(R.layout.item_post_sale, posts);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, PostSaleEntity item) {
        //商品信息
        if (item.goods != null) {

            HImageLoader.loadImage(mContext, item.goods.thumb, (ImageView) helper.getView(R.id.item_post_image),"400");

            // Quantity is shown as "X" followed by the value passed through fixStr.
            helper.setText(R.id.item_post_goods_count, "X" + FixValues.fixStr(item.goods.total));
            helper.setText(R.id.item_post_goods_type, item.goods.optiontitle);
            TextView tv = helper.getView(R.id.item_post_goods_name);
            // The icon prefix applies only when ordertype is non-empty and not "0" or "6". Values
            // other than "1" to "4" that pass this test still fall through to the plain title.
            if (!TextUtils.isEmpty(item.ordertype) && !"0".equalsIgnoreCase(item.ordertype) && !"6".equalsIgnoreCase(item.ordertype)) {
                Drawable d;
                // "[img]" is exactly 5 characters, so the span range 0..5 replaces only the
                // placeholder. For example, "[img]Tea" renders as the icon followed by "Tea".
                String name = "[img]" + item.goods.title;
                float scale = 2.4f;
                SpannableString spanString = new SpannableString(name);
                //"[img]" 占位替换为订单类型图标
                if ("1".equalsIgnoreCase(item.ordertype)) {
                    d = mContext.getResources().getDrawable(R.mipmap.icon_order_oversea);
                    if (d != null) {
                        // Bounds are left 0, top 1dp, right 30dp and bottom 12.5dp, giving an icon
                        // 30dp wide and 11.5dp tall. All three order-type branches use these
                        // bounds.
                        d.setBounds(0, ScreenUtil.dip2px(mContext, 1), ScreenUtil.dip2px(mContext, 30), ScreenUtil.dip2px(mContext, 12.5f));
                    }
                    // Each type branch builds the span with the same arguments and differs only in
                    // the drawable: "1", "2", and "3" or "4" each pick their own icon.
                    QMUIAlignMiddleImageSpan span = new QMUIAlignMiddleImageSpan(d, -100, scale);
                    spanString.setSpan(span, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv.setText(spanString);
                } else if ("2".equalsIgnoreCase(item.ordertype)) {
                    d = mContext.getResources().getDrawable(R.mipmap.icon_order_libao);
                    if (d != null) {
                        d.setBounds(0, ScreenUtil.dip2px(mContext, 1), ScreenUtil.dip2px(mContext, 30), ScreenUtil.dip2px(mContext, 12.5f));
                    }
                    QMUIAlignMiddleImageSpan span = new QMUIAlignMiddleImageSpan(d, -100, scale);
                    spanString.setSpan(span, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv.setText(spanString);
                } else if ("3".equalsIgnoreCase(item.ordertype) || "4".equalsIgnoreCase(item.ordertype)) {
                    d = mContext.getResources().getDrawable(R.mipmap.icon_order_cuxiao);
                    if (d != null) {
                        d.setBounds(0, ScreenUtil.dip2px(mContext, 1), ScreenUtil.dip2px(mContext, 30), ScreenUtil.dip2px(mContext, 12.5f));
                    }
                    QMUIAlignMiddleImageSpan span = new QMUIAlignMiddleImageSpan(d, -100, scale);
                    spanString.setSpan(span, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv.setText(spanString);
                } else {
                    tv.setText(item.goods.title);
                }
            } else {
                // An empty ordertype, "0" or "6" shows the bare title without a placeholder.
                tv.setText(item.goods.title);
            }
            TextView tv_price = helper.getView(R.id.item_post_goods_price);
            // The price is formatted to two decimals and inserted into the money_head2 string
            // resource.
            String moneyStr = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(item.goods.price));
            ColorStateList color = ColorStateList.valueOf(0xFF333333);
            // The appearance span runs from index 1 to length minus 2, so the first character and
            // the last two keep the TextView's base style. For a 6-character string it covers
            // indices 1 to 3, applying the 30px dimension size and opaque 0x333333 colour.
            SpannableStringBuilder builder = new SpannableStringBuilder(moneyStr);
            //金额字号与颜色
            builder.setSpan(
                    new TextAppearanceSpan(null, 0, (int) mContext.getResources().getDimension(R.dimen.text_size_30px), color, null),
                    1, moneyStr.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_price.setText(builder);
        } else {
            //当商品为空时作为提示
            HImageLoader.loadImage(mContext, R.mipmap.img_err_sqare, (ImageView) helper.getView(R.id.item_post_image));
            // Every field is overwritten, including blanking type, count and price, so a recycled
            // row does not keep the previous item's goods text.
            helper.setText(R.id.item_post_goods_name, "优选商品")
                    .setText(R.id.item_post_goods_type, "")
                    .setText(R.id.item_post_goods_count, "")
                    .setText(R.id.item_post_goods_price, "");
        }

        //订单退款状态
        ImageView item_post_sale_flag = helper.getView(R.id.item_post_sale_flag);
        // An rtype of "1" gets the refund icon. Every other value, including "2", gets the
        // exchange icon.
        if ("1".equalsIgnoreCase(FixValues.fixStr2(item.rtype))) {
            HImageLoader.loadImage(mContext, R.mipmap.icon_apply_refund, item_post_sale_flag);
        } else {
            HImageLoader.loadImage(mContext, R.mipmap.icon_apply_exchange, item_post_sale_flag);
        }
        // The label uses a three-way choice: "1" gives the first label, "2" the second, and any
        // other value the third.
        helper.setText(R.id.item_post_sale_flag_tv, "1".equalsIgnoreCase(FixValues.fixStr2(item.rtype)) ? "退款退货" : "2".equalsIgnoreCase(FixValues.fixStr2(item.rtype)) ? "换货" : "退款")
                .setText(R.id.item_post_no, "订单编号：" + item.refundno)
                .setText(R.id.item_post_sale_progress_tv, item.refund_progress)
                .setText(R.id.item_status, item.statustitle);
        // The delete button is visible only for status "-1" or "1". For every other status it is
        // GONE.
        if ("-1".equalsIgnoreCase(FixValues.fixStr2(item.status)) || "1".equalsIgnoreCase(FixValues.fixStr2(item.status))) {
            helper.setGone(R.id.item_post_sale_delete, true);
        } else {
            helper.setGone(R.id.item_post_sale_delete, false);
        }


        // These ids are registered on every bind, even while the delete button is gone. Taps are
        // delivered to the adapter's OnItemChildClickListener along with the row position.
        helper.addOnClickListener(R.id.item_post_sale_delete)
                .addOnClickListener(R.id.item_post_sale_detail)
                .addOnClickListener(R.id.item_post_to_detail);

    }
}
