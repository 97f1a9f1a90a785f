/*
 * Renders one group-buy product card per GoodsEntity from the item_group_main layout. Each bind of
 * convert fills the card from top to bottom: the image, an optional manufacturer line, the title,
 * the group size and sales count, a styled group price, a struck-through regular price, a
 * leader-refund amount and a strip of up to three avatars of open groups. Holders are recycled, so
 * every optional row is shown or hidden on each bind. This keeps one item's rows from carrying
 * over to the next.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.widget.CircleImageView;
import com.milario.model.entity.GoodsEntity;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;

public class GroupMainAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {
    int width = 0;


    /**
     * Only the layout goes to the base class, so the list starts with no data. The context is kept
     * in the base class's mContext, which convert uses for image loading and resource lookups.
     */
    public GroupMainAdapter(Context mContext, int width) {
        super(R.layout.item_group_main);
        this.mContext = mContext;
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsEntity item) {
        ImageView imageView = helper.getView(R.id.item_home_iv);
        HImageLoader.loadImageWithCorner(mContext, item.thumb, imageView);
        // setGone(id, true) makes a view visible and false makes it gone, so the manufacturer line
        // disappears when the field is null or empty.
        if (TextUtils.isEmpty(item.manufacturer)) {
            helper.setGone(R.id.tv_manufacturer, false);
        } else {

            helper.setGone(R.id.tv_manufacturer, true);
        }
        helper.setText(R.id.tv_manufacturer, item.manufacturer);

        helper.setText(R.id.item_group_tv, item.title);
        helper.setText(R.id.item_group_count, FixValues.fixStr(item.groupnum) + "人团");
        helper.setText(R.id.item_group_sales, "0".equalsIgnoreCase(FixValues.fixStr(item.sales)) ? "已拼0件" : "已拼" + FixValues.fixStr(item.sales) + "件");
        TextView textView = helper.getView(R.id.item_home_money);
        String money = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(item.groupsprice));
        ColorStateList csl = ColorStateList.valueOf(0xFFD51F24);
        SpannableStringBuilder ssb = new SpannableStringBuilder(money);
        // The span gives a larger size and a fixed color to the characters from index 1 up to, but
        // not including, the last two. For a six-character string, indexes 1 to 3 are enlarged and
        // the first and last two characters keep the view's style. The formatted string needs at
        // least three characters; otherwise the end falls before the start and setSpan throws.
        ssb.setSpan(new TextAppearanceSpan(null, 0, (int) mContext.getResources().getDimension(R.dimen.text_size_36px), csl, null), 1, money.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(ssb);

        // The regular-price row shows only when price is non-empty and does not read "0" after
        // fixStr2.
        if (!TextUtils.isEmpty(item.price) && (!"0".equalsIgnoreCase(FixValues.fixStr2(item.price)))) {
            helper.setGone(R.id.item_home_price, true);
        } else {
            helper.setGone(R.id.item_home_price, false);
        }

        TextView grouTv = (TextView) helper.getView(R.id.item_home_price);
        // OR-ing in the strike-through flag keeps the paint's other flags. Because it runs on
        // every bind, a recycled holder always shows the price struck through.
        grouTv.getPaint().setFlags(grouTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.item_home_price, Html.fromHtml(String.format(mContext.getString(R.string.item_home_money),DecimalFormatUtils.formatMoney(item.price))));

        // A leader refund of "0" hides the whole refund row. The amount text is still written
        // below, formatted to two places.
        if ("0".equalsIgnoreCase(FixValues.fixStr(item.headsmoney))) {
            helper.setGone(R.id.item_group_main_back_p, false);
        } else {
            helper.setGone(R.id.item_group_main_back_p, true);
        }
        helper.setText(R.id.item_group_main_back, "¥" + FixValues.formatDouble2(item.headsmoney));

        CircleImageView user1 = helper.getView(R.id.order_detail_group_img1);
        CircleImageView user2 = helper.getView(R.id.order_detail_group_img2);
        CircleImageView user3 = helper.getView(R.id.order_detail_group_img3);
        // The avatar section is hidden when there is no group list, no entries, or a total of "0".
        // The count text comes from total while the avatars come from the list, so the two may
        // differ.
        if (item.group_list == null || item.group_list.list == null || item.group_list.list.size() == 0 ||
                "0".equalsIgnoreCase(FixValues.fixStr2(item.group_list.total))) {
            helper.setGone(R.id.item_group_main_bottom, false);
        } else {
            helper.setGone(R.id.item_group_main_bottom, true);
            helper.setText(R.id.item_group_main_total, FixValues.fixStr2(item.group_list.total) + "个团可直接参与");
            // Each branch sets all three avatars and the overflow label so a recycled holder keeps
            // none from its last item. With more than three entries the first three avatars show
            // and the label reads "+" plus the remainder; five entries give "+2".
            if (item.group_list.list.size() == 1) {
                helper.setGone(R.id.order_detail_group_tv, false);
                HImageLoader.loadHeadImage(mContext, item.group_list.list.get(0).avatar, user1);
                user1.setVisibility(View.VISIBLE);
                user2.setVisibility(View.GONE);
                user3.setVisibility(View.GONE);
            } else if (item.group_list.list.size() == 2) {
                helper.setGone(R.id.order_detail_group_tv, false);
                HImageLoader.loadHeadImage(mContext, item.group_list.list.get(0).avatar, user1);
                HImageLoader.loadHeadImage(mContext, item.group_list.list.get(1).avatar, user2);
                user1.setVisibility(View.VISIBLE);
                user2.setVisibility(View.VISIBLE);
                user3.setVisibility(View.GONE);
            } else if (item.group_list.list.size() == 3) {
                helper.setGone(R.id.order_detail_group_tv, false);
                HImageLoader.loadHeadImage(mContext, item.group_list.list.get(0).avatar, user1);
                HImageLoader.loadHeadImage(mContext, item.group_list.list.get(1).avatar, user2);
                HImageLoader.loadHeadImage(mContext, item.group_list.list.get(2).avatar, user3);
                user1.setVisibility(View.VISIBLE);
                user2.setVisibility(View.VISIBLE);
                user3.setVisibility(View.VISIBLE);
            } else {
                helper.setGone(R.id.order_detail_group_tv, true);
                HImageLoader.loadHeadImage(mContext, item.group_list.list.get(0).avatar, user1);
                HImageLoader.loadHeadImage(mContext, item.group_list.list.get(1).avatar, user2);
                HImageLoader.loadHeadImage(mContext, item.group_list.list.get(2).avatar, user3);
                user1.setVisibility(View.VISIBLE);
                user2.setVisibility(View.VISIBLE);
                user3.setVisibility(View.VISIBLE);
                helper.setText(R.id.order_detail_group_tv, "+" + (item.group_list.list.size() - 3));
            }
        }


    }
}
