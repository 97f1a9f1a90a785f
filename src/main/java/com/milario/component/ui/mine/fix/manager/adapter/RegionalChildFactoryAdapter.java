/*
 * Binds one row of a ranked list of regional child factories. The row's adapter position decides
 * its rank badge or number. Two placeholder spans before the name become a cooperation badge and a
 * factory type icon, and agent_type decides whether the partner line or the regional manager line
 * is shown. The metric column shows either order count or trade amount, depending on chooseType,
 * which setChooseType changes.
 */
package com.milario.component.ui.mine.fix.manager.adapter;

import android.content.Context;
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
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalFactoryListData;
import com.milario.utils.FixValues;
import com.milario.utils.QMUIAlignMiddleImageSpan;

import java.util.List;

/**
 * 子工厂
 */
public class RegionalChildFactoryAdapter extends BaseQuickAdapter<RegionalFactoryListData, BaseViewHolder> {

    /**
     * This selects the metric column, compared ignoring case: "price" shows the trade amount,
     * while "order" and any other value show the order count.
     */
    String chooseType = "order";

    /**
     * This only stores the value, so rows already on screen keep their old metric until they are
     * bound again, for example after notifyDataSetChanged.
     */
    public void setChooseType(String chooseType) {
        this.chooseType = chooseType;
    }

    public RegionalChildFactoryAdapter(Context mContext, List<RegionalFactoryListData> datas) {
        super(R.layout.item_regional_child_factory, datas);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionalFactoryListData item) {
        //排名 ->
        int position = helper.getAdapterPosition();
        ImageView imageView = (ImageView) helper.getView(R.id.iv_range);
        if (position == 0) {
            helper.setGone(R.id.iv_range, true);
            helper.setGone(R.id.tv_range, false);
            HImageLoader.loadImage(mContext, R.drawable.icon_regional_first, imageView);
            helper.setText(R.id.tv_range, "01");
        } else if (position == 1) {
            helper.setGone(R.id.iv_range, true);
            helper.setGone(R.id.tv_range, false);
            HImageLoader.loadImage(mContext, R.drawable.icon_regional_second, imageView);
            helper.setText(R.id.tv_range, "02");
        } else if (position == 2) {
            helper.setGone(R.id.iv_range, true);
            helper.setGone(R.id.tv_range, false);
            HImageLoader.loadImage(mContext, R.drawable.icon_regional_third, imageView);
            helper.setText(R.id.tv_range, "03");
        } else {
            helper.setGone(R.id.iv_range, false);
            helper.setGone(R.id.tv_range, true);
            // Ranks below 10 are zero-padded to two digits: position 3 gives "04", position 8
            // gives "09" and position 9 gives "10".
            if (position < 9) {
                helper.setText(R.id.tv_range, "0" + (position + 1));
            } else {
                helper.setText(R.id.tv_range, String.valueOf(position + 1));
            }
        }
        TextView tv_user_name = ((TextView) helper.getView(R.id.tv_user_name));
        //工厂
        String strSpace = "[img][icon]" + (TextUtils.isEmpty(item.name) ? "未填写" : item.name);
        SpannableString spannableString = new SpannableString(strSpace);
        // weifu 0 selects the icon_broker_provider_blue badge; any other value selects
        // icon_broker_coo_red. Both are drawn at 34 by 14 dp over the "[img]" range.
        if (item.weifu == 0) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_broker_provider_blue);
            if (drawable != null) {
                //大小设置
                drawable.setBounds(0, 0, ScreenUtil.dip2px(mContext, 34), ScreenUtil.dip2px(mContext, 14));
            }
            QMUIAlignMiddleImageSpan align = new QMUIAlignMiddleImageSpan(
                    drawable, -100,
                    2.4F);
            spannableString.setSpan(align, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_broker_coo_red);
            if (drawable != null) {
                //大小设置
                drawable.setBounds(0, 0, ScreenUtil.dip2px(mContext, 34), ScreenUtil.dip2px(mContext, 14));
            }
            QMUIAlignMiddleImageSpan align = new QMUIAlignMiddleImageSpan(
                    drawable, -100,
                    2.4F);
            spannableString.setSpan(align, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // If FixValues.fixStr turns the type into "1", the row gets icon_run; otherwise it gets
        // icon_gong. Both icons span from 1 to 15 dp across and 14 dp high.
        if ("1".equalsIgnoreCase(FixValues.fixStr(item.type))) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_run);
            if (drawable != null) {
                //大小设置
                drawable.setBounds(ScreenUtil.dip2px(mContext, 1), 0, ScreenUtil.dip2px(mContext, 15), ScreenUtil.dip2px(mContext, 14));
            }
            QMUIAlignMiddleImageSpan align = new QMUIAlignMiddleImageSpan(
                    drawable, -100,
                    1.2F);
            // The range 5 to 11 covers exactly the six-character "[icon]" placeholder.
            spannableString.setSpan(align, 5, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_gong);
            if (drawable != null) {
                //大小设置
                drawable.setBounds(ScreenUtil.dip2px(mContext, 1), 0, ScreenUtil.dip2px(mContext, 15), ScreenUtil.dip2px(mContext, 14));
            }
            QMUIAlignMiddleImageSpan align = new QMUIAlignMiddleImageSpan(
                    drawable, -100,
                    1.2F);
            spannableString.setSpan(align, 5, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tv_user_name.setText(spannableString);
        // An empty boss name falls back to a fixed placeholder, and the phone is appended after a
        // space as it is, so a null phone shows as "null".
        helper.setText(R.id.tv_phone_number, ((TextUtils.isEmpty(item.bossname) ? "未填写" : item.bossname) + " " + item.phone));

        // Each row shows only one of the partner and manager name lines, each in its own color
        // resource, with agent_name after the label.
        if ("partner".equalsIgnoreCase(item.agent_type)) {
            helper.setTextColor(R.id.tv_coo_name, mContext.getResources().getColor(R.color.color_E89200));
            helper.setText(R.id.tv_coo_name, "合伙人：" + item.agent_name);

            helper.setGone(R.id.tv_manager_name, false);
            helper.setGone(R.id.tv_coo_name, true);
        } else {
            helper.setTextColor(R.id.tv_manager_name, mContext.getResources().getColor(R.color.color_225CF0));
            helper.setText(R.id.tv_manager_name, "区域经理：" + item.agent_name);
            helper.setGone(R.id.tv_manager_name, true);
            helper.setGone(R.id.tv_coo_name, false);
        }
        if ("order".equalsIgnoreCase(chooseType)) {
            //排名 - order ->
            helper.setText(R.id.show_type, "订单量");
            helper.setText(R.id.show_type_count, FixValues.fixStr2(item.order_count));

        } else if ("price".equalsIgnoreCase(chooseType)) {
            //排名 -交易额
            helper.setText(R.id.show_type, "交易额");
            // The amount is also read from order_count, formatted by formatDouble2 and prefixed
            // with "¥".
            helper.setText(R.id.show_type_count, ("¥" + FixValues.formatDouble2(item.order_count)));

        } else {
            //排名 - order ->
            helper.setText(R.id.show_type, "订单量");
            helper.setText(R.id.show_type_count, FixValues.fixStr2(item.order_count));

        }
        // This lets an item child click listener on this adapter receive taps on type_count.
        helper.addOnClickListener(R.id.type_count);
        // A null or empty cheng hides the tag; otherwise the tag shows that text.
        if (TextUtils.isEmpty(item.cheng)) {
            helper.setGone(R.id.tv_shop_type, false);
        } else {
            helper.setGone(R.id.tv_shop_type, true);
            helper.setText(R.id.tv_shop_type, item.cheng);
        }
    }
}
