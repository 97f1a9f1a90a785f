/*
 * Binds one row of the regional manager and partner list from a ManagerChildEntity. convert first
 * chooses texts, colors and section visibility from the contract state, checking block and then
 * status. It then loads the avatar, draws a role badge in front of the nickname, and fills the
 * contact, count and address fields, several of which depend on whether type is "partner". Taps on
 * the shop count, partner count and order sections are registered as child clicks for whoever
 * listens on this adapter.
 */
package com.milario.component.ui.mine.fix.manager.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.ui.mine.fix.manager.model.entity.ManagerChildEntity;
import com.milario.utils.FixValues;
import com.milario.utils.QMUIAlignMiddleImageSpan;

public class ManagerListAdapter extends BaseQuickAdapter<ManagerChildEntity, BaseViewHolder> {

    /**
     * The context is kept in the base adapter's mContext, which convert uses for colors, drawables
     * and image loading.
     */
    public ManagerListAdapter(Context mContext) {
        super(R.layout.item_manager_list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ManagerChildEntity item) {
        //status:0=>提交审核,1=>审核通过,2=>拒绝通过; block:1=>解约状态

        if (item.block == 1) {

            helper.setText(R.id.tv_audit_time, String.format("解约时间：%s", item.block_time));
            helper.setText(R.id.tv_audit_status, "已解约");
            helper.setTextColor(R.id.tv_audit_status, ContextCompat.getColor(mContext, R.color.color_999999));

            helper.setGone(R.id.ll_order_num, true);
            // Here and in the status 1 branch, item.order must be non-null, because its totals are
            // read without a check.
            helper.setText(R.id.tv_order_num, "当日订单数:" + FixValues.fixStr2(item.order.total_order));
            helper.setText(R.id.tv_order_money, "订单金额:" + FixValues.formatDouble2(item.order.total_price));

            helper.setGone(R.id.tv_reasons_rejection, true);
            // String.valueOf turns a null audit_msg into the text "null" instead of throwing.
            helper.setText(R.id.tv_reasons_rejection, String.format("解约原因：%s", String.valueOf(item.audit_msg)));
            helper.setGone(R.id.shop_count, true);
            helper.setGone(R.id.partner_count, true);
            helper.setGone(R.id.item_manager_coo_factory, true);
            helper.setGone(R.id.line, true);

        } else if (item.status == 0) {

            helper.setText(R.id.tv_audit_time, String.format("申请时间：%s", item.created_at));
            helper.setText(R.id.tv_audit_status, "未审核");
            helper.setTextColor(R.id.tv_audit_status, ContextCompat.getColor(mContext, R.color.color_E89200));
            helper.setGone(R.id.line, false);
            helper.setGone(R.id.ll_order_num, false);
            helper.setGone(R.id.tv_reasons_rejection, false);
            helper.setGone(R.id.item_manager_coo_factory, false);

        } else if (item.status == 1) {

            helper.setText(R.id.tv_audit_time, String.format("审核时间：%s", item.audit_time));
            helper.setText(R.id.tv_audit_status, "已审核");
            helper.setTextColor(R.id.tv_audit_status, ContextCompat.getColor(mContext, R.color.color_225CF0));
            helper.setGone(R.id.ll_order_num, true);
            helper.setText(R.id.tv_order_num, "当日订单数:" + FixValues.fixStr2(item.order.total_order));
            helper.setText(R.id.tv_order_money, "订单金额:" + FixValues.formatDouble2(item.order.total_price));

            helper.setGone(R.id.tv_reasons_rejection, false);
            helper.setGone(R.id.shop_count, true);
            helper.setGone(R.id.partner_count, true);
            helper.setGone(R.id.item_manager_coo_factory, true);
            helper.setGone(R.id.line, true);
        } else if (item.status == 2) {

            helper.setText(R.id.tv_audit_status, "已拒绝");
            helper.setTextColor(R.id.tv_audit_status, ContextCompat.getColor(mContext, R.color.color_D51F24));
            helper.setText(R.id.tv_audit_time, String.format("拒绝时间：%s", item.audit_time));
            helper.setGone(R.id.ll_order_num, false);
            helper.setGone(R.id.tv_reasons_rejection, true);
            helper.setText(R.id.tv_reasons_rejection, String.format("拒绝原因：%s", String.valueOf(item.audit_msg)));

            helper.setGone(R.id.shop_count, false);
            helper.setGone(R.id.partner_count, false);
            helper.setGone(R.id.item_manager_coo_factory, false);
            helper.setGone(R.id.line, true);

        }

        ImageView imageView = (ImageView) helper.getView(R.id.iv_shop_img);
        try {
            // A null wxuser or a loader exception is caught here, leaving the avatar empty while
            // the rest of the row still binds.
            HImageLoader.loadShapeImageWithCorner(mContext, item.wxuser.avatarUrl, imageView);
        } catch (Exception ignored) {
            imageView.setImageDrawable(null);
        }
        TextView tv_shop_name = ((TextView) helper.getView(R.id.tv_shop_name));
        // The five-character "[img]" prefix is a placeholder that the span below replaces with the
        // role badge. For nickname "Li" the text is "[img]Li", and characters 0 to 4 are covered.
        String strSpace = "[img]" + item.nickname;
        SpannableString spannableString = new SpannableString(strSpace);
        if ("partner".equalsIgnoreCase(item.type)) {
            /*合伙人*/
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_coo_pre);
            if (drawable != null) {
                //大小设置
                drawable.setBounds(0, 0, ScreenUtil.dip2px(mContext, 43), ScreenUtil.dip2px(mContext, 14));
            }
            QMUIAlignMiddleImageSpan align = new QMUIAlignMiddleImageSpan(
                    drawable, -100,
                    3.4F);

            // The span range 0 to 5 covers exactly the placeholder, leaving the nickname as plain
            // text.
            spannableString.setSpan(align, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        } else {
            //区域经理
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_manager_pre);
            if (drawable != null) {
                drawable.setBounds(0, 0, ScreenUtil.dip2px(mContext, 43), ScreenUtil.dip2px(mContext, 14));
            }
            QMUIAlignMiddleImageSpan align = new QMUIAlignMiddleImageSpan(
                    drawable, -100,
                    3.4F);
            spannableString.setSpan(align, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        }
        tv_shop_name.setText(spannableString);
        helper.setText(R.id.tv_shop_user_info, item.phone);
        helper.setText(R.id.tv_shop_count, FixValues.fixStr2(item.children_count));
        // This runs after the status branches, so its partner_count visibility overrides theirs:
        // partner rows always hide it and other rows always show it.
        if ("partner".equalsIgnoreCase(item.type)) {
            helper.setGone(R.id.partner_count, false);
            // For partners, the address line shows the sales area instead of a province, city and
            // county address.
            helper.setText(R.id.tv_shop_address, item.sale_area);
        } else {
            //区域经理
            helper.setGone(R.id.partner_count, true);
            helper.setText(R.id.tv_partner_count, FixValues.fixStr2(item.regional_count));
            // Null or empty parts are skipped rather than printed; province "A", city null and
            // county "C" give "AC".
            helper.setText(R.id.tv_shop_address, new StringBuilder()
                    .append(TextUtils.isEmpty(item.province) ? "" : item.province)
                    .append(TextUtils.isEmpty(item.city) ? "" : item.city)
                    .append(TextUtils.isEmpty(item.county) ? "" : item.county)
                    .toString());


            // This is set only for non-partner rows, and a null or empty partner_status clears the
            // label.
            helper.setText(R.id.item_manager_list_co, !TextUtils.isEmpty(item.partner_status) ? item.partner_status : "");

        }

        // Registering these ids lets an item child click listener on this adapter receive taps on
        // the three sections.
        helper.addOnClickListener(R.id.shop_count);
        helper.addOnClickListener(R.id.partner_count);
        helper.addOnClickListener(R.id.ll_order_num);


    }
}
