/*
 * Binds one shop row in a broker's shop list. It sets a role icon, the shop photo, the owner and
 * phone, the address, the name, the audit state, today's order count, an optional tag and a
 * partner label. A block value of 1 takes precedence over status and shows the terminated state.
 * The audit branches and the later sections toggle visibility with setGone, where true means
 * visible and false means gone. The order-count area is registered as a child-click target so the
 * hosting list can react to taps on it.
 */
package com.milario.component.ui.mine.fix.broker.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerShopEntity;
import com.milario.utils.FixValues;
import com.milario.utils.NewSpannableStringUtils;
import com.squareup.picasso.Picasso;

public class BrokerNewShopAdapter extends BaseQuickAdapter<BrokerShopEntity.DataBean, BaseViewHolder> {

    public BrokerNewShopAdapter() {
        super(R.layout.item_broker_new_shop_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrokerShopEntity.DataBean item) {

        ImageView item_broker_img = helper.getView(R.id.item_broker_img);
        // A missing wx_user, or a type equal to "1" after FixValues.fixStr and ignoring case, gets
        // icon_run. Any other type gets icon_gong.
        if (item.wx_user != null && !"1".equalsIgnoreCase(FixValues.fixStr(item.wx_user.type)))
            Picasso.with(mContext).load(R.drawable.icon_gong).into(item_broker_img);
        else Picasso.with(mContext).load(R.drawable.icon_run).into(item_broker_img);

        ImageView iv_shop_img = helper.getView(R.id.iv_shop_img);
        // The first photo is loaded with corner radius 3. A null or empty photo list falls back to
        // the img_err_sqare placeholder with the same radius.
        if (item.shopheardphoto != null && item.shopheardphoto.size() > 0)
            HImageLoader.loadAsCorner(mContext, NetUtils.getBaseBrokerImgUrl() + item.shopheardphoto.get(0).imgPath, iv_shop_img, 3);
        else HImageLoader.loadAsCorner(mContext, R.mipmap.img_err_sqare, iv_shop_img, 3);

        // An empty boss name is replaced by the placeholder text. The phone is appended as-is, so
        // a null phone prints "null" through string concatenation.
        helper.setText(R.id.tv_shop_user_info, (TextUtils.isEmpty(item.bossname)?"未填写":item.bossname) + " " + item.phone);

        // When area is empty, the address is assembled from province plus the city, county and
        // address parts that are non-empty. Province is not checked. When area is set, only area
        // and address are joined.
        if(TextUtils.isEmpty(item.area)){
            helper.setText(R.id.tv_shop_address, item.province + (TextUtils.isEmpty(item.city) ? "" : item.city)+(TextUtils.isEmpty(item.county) ? "" : item.county)+(TextUtils.isEmpty(item.address) ? "" : item.address));
        }else {
            helper.setText(R.id.tv_shop_address, item.area+item.address);
        }

        // A run of leading spaces pads the start of the shop name inside the spannable. An empty
        // name shows the placeholder text instead.
        helper.setText(R.id.tv_shop_name, NewSpannableStringUtils.getBuilder("         ").append(TextUtils.isEmpty(item.name)?"未填写":item.name).create());
//        status   0: 未审核  1 通过   2未通过
        if(item.block == 1){
            helper.setText(R.id.tv_audit_time, String.format("解约时间：%s", item.audit_time));
            helper.setText(R.id.tv_audit_status, "已解约");
            helper.setTextColor(R.id.tv_audit_status, ContextCompat.getColor(mContext, R.color.color_999999));
            helper.setGone(R.id.ll_order_num, false);
            helper.setGone(R.id.ll_order_num_line, true);
            helper.setGone(R.id.tv_reasons_rejection, true);
            helper.setText(R.id.tv_reasons_rejection, String.format("解约原因：%s", item.audit_msg+""));
        }else {
            // Every audit branch sets all three visibility flags, so a recycled row takes the
            // right layout for statuses 0 to 3. Any other status keeps the previous row's audit
            // texts and visibility. Status 0 shows created_at, and the other branches show
            // audit_time.
            if (item.status == 0) {
                helper.setText(R.id.tv_audit_time, String.format("申请时间：%s", item.created_at));
                helper.setText(R.id.tv_audit_status, "未审核");
                helper.setTextColor(R.id.tv_audit_status, ContextCompat.getColor(mContext, R.color.color_E89200));
                helper.setGone(R.id.ll_order_num, false);
                helper.setGone(R.id.ll_order_num_line, false);
                helper.setGone(R.id.tv_reasons_rejection, false);
            } else if (item.status == 1) {
                helper.setText(R.id.tv_audit_time, String.format("审核时间：%s", item.audit_time));
                helper.setText(R.id.tv_audit_status, "已审核");
                helper.setTextColor(R.id.tv_audit_status, ContextCompat.getColor(mContext, R.color.color_225CF0));
                // Only the approved state shows the order-count row and its divider together. The
                // rejected and terminated states show the divider and the reason instead.
                helper.setGone(R.id.ll_order_num, true);
                helper.setGone(R.id.ll_order_num_line, true);
                helper.setGone(R.id.tv_reasons_rejection, false);
            }else if(item.status == 2){
                helper.setText(R.id.tv_audit_status, "已拒绝");
                helper.setTextColor(R.id.tv_audit_status, ContextCompat.getColor(mContext, R.color.color_D51F24));
                helper.setText(R.id.tv_audit_time, String.format("拒绝时间：%s", item.audit_time));
                helper.setGone(R.id.ll_order_num, false);
                helper.setGone(R.id.ll_order_num_line, true);
                helper.setGone(R.id.tv_reasons_rejection, true);
                helper.setText(R.id.tv_reasons_rejection, String.format("拒绝原因：%s", item.audit_msg+""));
            }else if(item.status == 3){
                helper.setText(R.id.tv_audit_time, String.format("解约时间：%s", item.audit_time));
                helper.setText(R.id.tv_audit_status, "已解约");
                helper.setTextColor(R.id.tv_audit_status, ContextCompat.getColor(mContext, R.color.color_999999));
                helper.setGone(R.id.ll_order_num, false);
                helper.setGone(R.id.ll_order_num_line, true);
                helper.setGone(R.id.tv_reasons_rejection, true);
                helper.setText(R.id.tv_reasons_rejection, String.format("解约原因：%s", item.audit_msg+""));
            }
        }
        // weifu 0 selects the blue provider icon and the service-order wording. Any other value
        // selects the red icon and the payment-order wording. Both read the same oredr_subscrbe
        // count.
        if (item.weifu == 0) {
            helper.setBackgroundRes(R.id.iv_shop_log, R.drawable.icon_broker_provider_blue);
            helper.setText(R.id.tv_order_num, String.format("今日新增服务订单:%s单", item.oredr_subscrbe));
        } else {
            helper.setBackgroundRes(R.id.iv_shop_log, R.drawable.icon_broker_coo_red);
            helper.setText(R.id.tv_order_num, String.format("今日新增支付订单:%s单", item.oredr_subscrbe));
        }

        // The type tag is visible only when cheng is non-empty, and then shows that text.
        if (TextUtils.isEmpty(item.cheng)) {
            helper.setGone(R.id.tv_order_type, false);
        } else {
            helper.setGone(R.id.tv_order_type, true);
            helper.setText(R.id.tv_order_type, item.cheng);
        }
        // Registers the order-count area for item-child clicks, which the hosting list receives
        // through the adapter's child click listener.
        helper.addOnClickListener(R.id.ll_order_num);
        // TextUtils.equals copes with a null type. The partner text is written only in this
        // branch, and the other branch only hides its container.
        if (item.agent != null && TextUtils.equals("partner", item.agent.type)) {
            helper.setGone(R.id.tv_shop_user_type_p, true);
            helper.setText(R.id.tv_shop_user_type, "合伙人 " + item.agent.nickname);
        }else {
            helper.setGone(R.id.tv_shop_user_type_p, false);
        }

    }
}
