/*
 * Fills one row of a ranked broker shop list: a rank marker from the row's position, a name line
 * prefixed by two inline icons, owner and phone, an amount from money_count, and an optional
 * partner and label area. The name line is one SpannableString whose leading placeholder text is
 * covered by image spans chosen from the item's flags. That string is then set on the TextView in
 * one call.
 */
package com.milario.component.ui.mine.fix.broker.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerShopEntity;
import com.milario.utils.FixValues;
import com.milario.utils.QMUIAlignMiddleImageSpan;

public class BrokerMyOrderListAdapter extends BaseQuickAdapter<BrokerShopEntity.DataBean, BaseViewHolder> {

    public BrokerMyOrderListAdapter() {
        super(R.layout.item_broker_my_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrokerShopEntity.DataBean item) {
        int position = helper.getAdapterPosition();
        ImageView ivRange = helper.getView(R.id.iv_range);

        // Uses the same ranking as BrokerMyCooListAdapter: positions 0 to 2 show a medal image,
        // and later rows show a zero-padded number such as "05" for position 4.
        if (position == 0) {
            helper.setGone(R.id.iv_range, true);
            helper.setGone(R.id.tv_range, false);
            HImageLoader.loadImage(mContext, R.drawable.icon_regional_first, ivRange);
            helper.setText(R.id.tv_range, "01");
        } else if (position == 1) {
            helper.setGone(R.id.iv_range, true);
            helper.setGone(R.id.tv_range, false);
            HImageLoader.loadImage(mContext, R.drawable.icon_regional_second, ivRange);
            helper.setText(R.id.tv_range, "02");
        } else if (position == 2) {
            helper.setGone(R.id.iv_range, true);
            helper.setGone(R.id.tv_range, false);
            HImageLoader.loadImage(mContext, R.drawable.icon_regional_third, ivRange);
            helper.setText(R.id.tv_range, "03");
        } else {
            helper.setGone(R.id.iv_range, false);
            helper.setGone(R.id.tv_range, true);
            if (position < 9) {
                helper.setText(R.id.tv_range, "0" + (position + 1));
            } else {
                helper.setText(R.id.tv_range, String.valueOf(position + 1));
            }
        }

        TextView tvShopName = helper.getView(R.id.tv_shop_name);

        // The prefix is eleven characters: "[img]" covers 0 to 5 and "[icon]" covers 5 to 11,
        // matching the setSpan ranges below. Changing either placeholder means changing those
        // offsets too. An empty name is replaced by a fixed placeholder text.
        String tvShopText = "[img][icon]" + (TextUtils.isEmpty(item.name) ? "未填写" : item.name);
        SpannableString spannableString = new SpannableString(tvShopText);
        // weifu 0 selects the icon_broker_provider_blue drawable and any other value selects
        // icon_broker_coo_red; both are sized 34 by 14 dp.
        if (item.weifu == 0) {
            Drawable drawablePage = mContext.getResources().getDrawable(R.drawable.icon_broker_provider_blue);
            if (drawablePage != null) {
                drawablePage.setBounds(0, 0,
                        ScreenUtil.dip2px(mContext, 34),
                        ScreenUtil.dip2px(mContext, 14));
            }
            QMUIAlignMiddleImageSpan textImageSpan = new QMUIAlignMiddleImageSpan(drawablePage, -100, 2.4f);
            spannableString.setSpan(textImageSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            Drawable drawablePage = mContext.getResources().getDrawable(R.drawable.icon_broker_coo_red);
            if (drawablePage != null) {
                drawablePage.setBounds(0, 0,
                        ScreenUtil.dip2px(mContext, 34),
                        ScreenUtil.dip2px(mContext, 14));
            }
            QMUIAlignMiddleImageSpan textImageSpan = new QMUIAlignMiddleImageSpan(drawablePage, -100, 2.4f);
            spannableString.setSpan(textImageSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // The second icon depends on wx_user.type equalling "1", compared ignoring case after
        // FixValues.fixStr. A missing wx_user or any other type gives the icon_gong drawable. The
        // bounds start 1 dp from the left and end at 15 dp, so the drawn icon is 14 by 14 dp.
        if (item.wx_user != null && "1".equalsIgnoreCase(FixValues.fixStr(item.wx_user.type))) {
            Drawable runPage = mContext.getResources().getDrawable(R.drawable.icon_run);
            if (runPage != null) {
                runPage.setBounds(ScreenUtil.dip2px(mContext, 1),
                        0,
                        ScreenUtil.dip2px(mContext, 15),
                        ScreenUtil.dip2px(mContext, 14));
            }
            QMUIAlignMiddleImageSpan textImageSpan02 = new QMUIAlignMiddleImageSpan(runPage, -100, 1.1f);
            spannableString.setSpan(textImageSpan02, 5, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            Drawable runPage = mContext.getResources().getDrawable(R.drawable.icon_gong);
            if (runPage != null) {
                runPage.setBounds(ScreenUtil.dip2px(mContext, 1),
                        0,
                        ScreenUtil.dip2px(mContext, 15),
                        ScreenUtil.dip2px(mContext, 14));
            }
            QMUIAlignMiddleImageSpan textImageSpan02 = new QMUIAlignMiddleImageSpan(runPage, -100, 1.1f);
            spannableString.setSpan(textImageSpan02, 5, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        tvShopName.setText(spannableString);
        // When bossname is empty only the placeholder is shown and the phone is dropped. Otherwise
        // two spaces separate the name and the phone.
        helper.setText(R.id.tv_shop_user_info, !TextUtils.isEmpty(item.bossname) ? (item.bossname + "  " + item.phone) : "未填写");
        helper.setText(R.id.show_type_count, "¥" + FixValues.formatDouble2(item.money_count));

        // A partner agent shows the partner line with the agent's nickname and always shows the
        // ll_shop_type_p container, even when cheng is empty. Without a partner, the container
        // appears only when cheng has text.
        if (item.agent != null && TextUtils.equals("partner", item.agent.type)) {
            helper.setGone(R.id.tv_shop_user_type, true);
            helper.setText(R.id.tv_shop_user_type, "合伙人：" + item.agent.nickname);
            helper.setGone(R.id.ll_shop_type_p, true);
            if (TextUtils.isEmpty(item.cheng)) {
                helper.setGone(R.id.tv_shop_type, false);
            } else {
                helper.setGone(R.id.tv_shop_type, true);
                helper.setText(R.id.tv_shop_type, item.cheng);
            }
        } else {
            helper.setGone(R.id.tv_shop_user_type, false);
            if (TextUtils.isEmpty(item.cheng)) {
                helper.setGone(R.id.tv_shop_type, false);
                helper.setGone(R.id.ll_shop_type_p, false);
            } else {
                helper.setGone(R.id.ll_shop_type_p, true);
                helper.setGone(R.id.tv_shop_type, true);
                helper.setText(R.id.tv_shop_type, item.cheng);
            }
        }
    }

}
