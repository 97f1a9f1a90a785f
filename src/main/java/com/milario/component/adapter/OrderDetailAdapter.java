/*
 * Binds each goods row of an order detail list: thumbnail, spec, count, a styled unit price, a
 * title that may start with a badge image, and an optional apply button. Three fields, set through
 * the setters, decide whether the button shows and which title badge is used. The owning screen
 * should set them before the list binds, or notify afterwards. Apply taps are only registered as
 * child clicks for the adapter's listener, while image and title taps navigate from here. The
 * context must be a BaseActivity, since the unavailable-item path casts it to show a toast.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.model.entity.GoodsEntity;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.FixValues;
import com.milario.utils.QMUIAlignMiddleImageSpan;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {

    /**
     * Gate for the apply button; while false, which is the default, the button is hidden on every
     * row.
     */
    boolean CanApply = false;

    public OrderDetailAdapter(Context mContext, List<GoodsEntity> data) {
        super(R.layout.item_order_detail_good, data);
        this.mContext = mContext;
    }

    /**
     * Compared against "0", "6" and other codes to pick the title badge and the navigation path on
     * image or title taps; an empty value gives the plain title and the status-checked
     * goods-detail path.
     */
    String ordertype = "";
    /**
     * Only a value that FixValues.fixStr2 turns into "0" lets the apply button appear.
     */
    String ticket_status = "";

    public void setTicket_status(String ticket_status) {
        this.ticket_status = ticket_status;
    }

    public void setOrderType(String ordertype) {
        this.ordertype = ordertype;
    }

    public void setCanApply(boolean bool) {
        CanApply = bool;
    }

    /**
     * Runs on every bind, including when a recycled row gets a new item, so each view is set in
     * every branch to overwrite what the previous item left.
     */
    @Override
    protected void convert(BaseViewHolder helper, GoodsEntity item) {
        HImageLoader.loadImage(mContext, item.thumb, (ImageView) helper.getView(R.id.order_goods_logo), "400");
        helper.setText(R.id.order_goods_spec, item.optionname)
                .setText(R.id.order_goods_count, String.format("x%s", item.total));

        // The button can show only if the item allows at least one of refund, return or exchange,
        // CanApply is true and the ticket status normalises to "0"; the item's own refund state
        // then decides.
        if ((item.refund || item.returngoods || item.exchange) && CanApply && "0".equalsIgnoreCase(FixValues.fixStr2(ticket_status))) {
            // setGone(id, true) makes the view visible and false makes it gone, so an item whose
            // single_refundstate is "1" hides the button even though it allows refunds.
            if ("0".equalsIgnoreCase(FixValues.fixStr2(item.single_refundstate))) {
                helper.setGone(R.id.order_detail_apply, true);
            } else {
                helper.setGone(R.id.order_detail_apply, false);
            }
        } else {
            helper.setGone(R.id.order_detail_apply, false);
        }

        TextView tvGoodsMoney = (TextView) helper.getView(R.id.order_goods_money);
        // The span below skips the first character and the last two of this formatted string. For
        // a six-character result it covers indices 1 to 3, and a string shorter than three
        // characters makes setSpan throw.
        String orderMoney = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(item.unit_price));
        ColorStateList moneyColor = ColorStateList.valueOf(0xFF333333);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(orderMoney);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, 0,
                (int) mContext.getResources().getDimension(R.dimen.text_size_30px), moneyColor, null);
        spannableStringBuilder.setSpan(textAppearanceSpan, 1, orderMoney.length() - 2,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvGoodsMoney.setText(spannableStringBuilder);
        // Registers the button as a child view, so its taps reach the adapter's item-child click
        // listener instead of being handled here.
        helper.addOnClickListener(R.id.order_detail_apply);
        // The listener is replaced on every bind, so the lambda always captures the item now shown
        // in this recycled row.
        helper.getView(R.id.order_goods_logo).setOnClickListener(v -> {
            // Type "6" routes by goods id through ARouter without checking item status. Every
            // other type needs status "1" to open the goods detail; otherwise a toast is shown
            // through the BaseActivity cast.
            if ("6".equalsIgnoreCase(FixValues.fixStr2(ordertype))) {
                ARouter.getInstance()
                        .build("/good/JdGoodsDetailActivity")
                        .withString("goodsId", item.id)
                        .navigation();
            } else {
                if ("1".equalsIgnoreCase(FixValues.fixStr(item.status))) {
                    ActivityStartUtils.startToGoodsDetail(item.id, item.groupstype);
                } else {
                    ((BaseActivity) mContext).toast("此商品已下架");
                }
            }
        });
        // Same behaviour as the image listener above, so the two handlers must be changed
        // together.
        helper.getView(R.id.order_goods_title).setOnClickListener(v -> {
            if ("6".equalsIgnoreCase(FixValues.fixStr2(ordertype))) {
                ARouter.getInstance()
                        .build("/good/JdGoodsDetailActivity")
                        .withString("goodsId", item.id)
                        .navigation();
            } else {
                if ("1".equalsIgnoreCase(FixValues.fixStr(item.status))) {
                    ActivityStartUtils.startToGoodsDetail(item.id, item.groupstype);
                } else {
                    ((BaseActivity) mContext).toast("此商品已下架");
                }
            }
        });

        // A badge is applied only for a non-empty type other than "0" and "6". "1", "2" and
        // "3"/"4" each pick a drawable, and any other value, such as "5", falls back to the plain
        // title.
        TextView goodsTitleTv = (TextView) helper.getView(R.id.order_goods_title);
        if (!TextUtils.isEmpty(ordertype) && !"0".equalsIgnoreCase(FixValues.fixStr2(ordertype))
                && !"6".equalsIgnoreCase(FixValues.fixStr2(ordertype))) {
            // "[img]" is exactly five characters, matching the 0..5 span that the badge image
            // replaces, so changing the placeholder means changing the span end too.
            String carSpace = "[img]" + item.title;
            SpannableString stringSpan = new SpannableString(carSpace);
            if ("1".equalsIgnoreCase(ordertype)) {
                //海外购
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_order_oversea);
                if (drawable != null) {
                    // The bounds span 30dp wide and 1dp to 12.5dp high, converted to pixels. The
                    // null check only skips sizing; the span is still created.
                    drawable.setBounds(0, ScreenUtil.dip2px(mContext, 1), ScreenUtil.dip2px(mContext, 30), ScreenUtil.dip2px(mContext, 12.5f));
                }
                stringSpan.setSpan(new QMUIAlignMiddleImageSpan(drawable, -100, 2.4F),
                        0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                goodsTitleTv.setText(stringSpan);
            } else if ("2".equalsIgnoreCase(ordertype)) {
                //礼包
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_order_libao);
                if (drawable != null) {
                    drawable.setBounds(0, ScreenUtil.dip2px(mContext, 1), ScreenUtil.dip2px(mContext, 30), ScreenUtil.dip2px(mContext, 12.5f));
                }
                stringSpan.setSpan(new QMUIAlignMiddleImageSpan(drawable, -100, 2.4F),
                        0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                goodsTitleTv.setText(stringSpan);
            } else if ("3".equalsIgnoreCase(ordertype) || "4".equalsIgnoreCase(ordertype)) {
                //促销
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_order_cuxiao);
                if (drawable != null) {
                    drawable.setBounds(0, ScreenUtil.dip2px(mContext, 1), ScreenUtil.dip2px(mContext, 30), ScreenUtil.dip2px(mContext, 12.5f));
                }
                stringSpan.setSpan(new QMUIAlignMiddleImageSpan(drawable, -100, 2.4F),
                        0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                goodsTitleTv.setText(stringSpan);
            } else {
                goodsTitleTv.setText(item.title);
            }
        } else {
            goodsTitleTv.setText(item.title);
        }

    }

}
