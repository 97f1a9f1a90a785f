/*
 * Fills one row of a ranked list of broker shop items: a rank marker taken from the row's
 * position, an avatar, name, phone, sales area, and either a status label or an amount.
 * BaseQuickAdapter calls convert for each row it binds. Because rows are recycled, every branch
 * sets the visibility of both views it controls rather than only one.
 */
package com.milario.component.ui.mine.fix.broker.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerShopEntity;
import com.milario.component.widget.CircleImageView;
import com.milario.utils.FixValues;

public class BrokerMyCooListAdapter extends BaseQuickAdapter<BrokerShopEntity.DataBean, BaseViewHolder> {

    public BrokerMyCooListAdapter() {
        super(R.layout.item_broker_my_coo);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrokerShopEntity.DataBean item) {
        int position = helper.getAdapterPosition();

        ImageView ivRange = helper.getView(R.id.iv_range);
        // setGone(id, true) shows a view and false hides it. Positions 0 to 2 show a medal image
        // in place of the number.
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
            // Pads the rank to two digits: position 3 gives "04", position 8 gives "09", and
            // position 9 gives "10" with no padding.
            if (position < 9) {
                helper.setText(R.id.tv_range, "0" + (position + 1));
            } else {
                helper.setText(R.id.tv_range, String.valueOf(position + 1));
            }
        }

        CircleImageView imgHead = helper.getView(R.id.img_head);
        // Prefers the avatar under wxuser, then falls back to wx_user. When neither has a
        // non-empty URL it loads the default head image, so a recycled row always gets a fresh
        // image.
        if (item.wxuser != null && !TextUtils.isEmpty(item.wxuser.avatarUrl)) {
            HImageLoader.loadHeadImage(mContext, item.wxuser.avatarUrl , imgHead);
        }else  if (item.wx_user != null && !TextUtils.isEmpty(item.wx_user.avatarUrl)) {
            HImageLoader.loadHeadImage(mContext, item.wx_user.avatarUrl , imgHead);
        } else {
            HImageLoader.loadHeadImage(mContext, R.mipmap.default_head, imgHead);
        }
        helper.setText(R.id.tv_shop_name, item.nickname);
        helper.setText(R.id.tv_shop_user_info, item.phone);
        helper.setText(R.id.tv_shop_user_address, "销售区域:" + (TextUtils.isEmpty(item.sale_area) ? "" : item.sale_area));
        // Status 0 shows only the status label. Any other value hides that label and shows the
        // amount built from order_count.
        if (item.status == 0) {
            helper.setGone(R.id.coo_status, true);
            helper.setGone(R.id.show_type_count, false);
            helper.setGone(R.id.show_type, false);
        } else {
            helper.setText(R.id.show_type_count, "¥" + FixValues.formatDouble2(item.order_count));
            helper.setGone(R.id.show_type_count, true);
            helper.setGone(R.id.show_type, true);
            helper.setGone(R.id.coo_status, false);
        }
    }

}
