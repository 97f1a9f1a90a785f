/*
 * Binds GoodsEntity items into product cards with an image of fixed height, an optional corner
 * badge image, a title, a price restyled with a span, and an optional estimated-savings line. The
 * constructor sets tag and itemWidth once, and every bind reads them: tag chooses the layout and
 * whether images load with rounded corners, and itemWidth sets the image height.
 */
package com.milario.component.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.model.entity.GoodsEntity;
import com.milario.utils.FixValues;

import java.util.List;

public class MemberIntroAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {
    /**
     * Height in pixels applied to the product image, computed as half the constructor's width with
     * integer division. For example, 721 gives 360.
     */
    int itemWidth = 0;

    /**
     * tag is true only when the four-argument constructor is given true. It switches both image
     * loads to the rounded-corner loader; that constructor also inflates
     * item_member_introduce_new.
     */
    boolean tag = false;


    public MemberIntroAdapter(Context mContext, List<GoodsEntity> list, int itemWid) {
        super(R.layout.item_member_introduce, list);
        this.mContext = mContext;
        itemWidth = itemWid / 2;
    }


    public MemberIntroAdapter(Context mContext, List<GoodsEntity> list, int itemWid, boolean isMemberCenter) {
        super(R.layout.item_member_introduce_new, list);
        this.mContext = mContext;
        tag = isMemberCenter;
        itemWidth = itemWid / 2;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, GoodsEntity entity) {

        ImageView logo = holder.getView(R.id.item_home_iv);
        if (tag) {
            HImageLoader.loadImageWithCorner(mContext, entity.thumb, logo , ScreenUtil.dip2px(mContext,5f), false, true, false, true);
        } else {
            HImageLoader.loadImage(mContext, entity.thumb, logo, "");
        }

        // Replaces the image's layout params with full width and a height of itemWidth.
        // RelativeLayout params are used, so the image's parent is expected to be a
        // RelativeLayout.
        logo.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth));

        ImageView hot = holder.getView(R.id.iv_home_hot);
        // The badge is shown only when corner_img is non-empty and contains "http". Otherwise the
        // whole ll_home_hot container is made GONE.
        if (!TextUtils.isEmpty(entity.corner_img) && entity.corner_img.contains("http")) {
            holder.setGone(R.id.ll_home_hot, true);
            if (tag) {
                HImageLoader.loadImageWithCorner(mContext, entity.corner_img, hot , ScreenUtil.dip2px(mContext,5f), true, true, false, true);
            }else {
                HImageLoader.loadHeadImage(mContext, entity.corner_img, hot);
            }
        } else {
            holder.setGone(R.id.ll_home_hot, false);
        }
        if (TextUtils.isEmpty(entity.title)) {
            holder.setGone(R.id.item_home_tv, false);
        } else {
            holder.setGone(R.id.item_home_tv, true);
            holder.setText(R.id.item_home_tv, entity.title);
        }
        TextView tv = holder.getView(R.id.item_home_money);
        // The price comes from minprice and uses the same 1 to length-minus-2 span range as the
        // other price rows, so it also needs at least three characters.
        String str = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(entity.minprice));
        ColorStateList colorSt = ColorStateList.valueOf(0xffd51f24);//这里只能传颜色的值，而不能是颜色资源id
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        style.setSpan(new TextAppearanceSpan(null,
                Typeface.NORMAL,
                (int) mContext.getResources().getDimension(R.dimen.text_size_36px),
                colorSt,
                null), 1,
                str.length() - 2,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(style);

        // The savings line is removed when discountprice is empty or fixStr turns it into "0.00".
        // A value that fixStr renders as "3.00" shows "预计节省3.00元".
        if (TextUtils.isEmpty(entity.discountprice) || "0.00".equalsIgnoreCase(FixValues.fixStr(entity.discountprice))) {
            holder.setGone(R.id.item_home_count, false);
        } else {
            holder.setGone(R.id.item_home_count, true);
            holder.setText(R.id.item_home_count, "预计节省" + FixValues.fixStr(entity.discountprice) + "元");
        }
    }
}
