/*
 * Binds one goods line inside a replenishment order: the first image, the name, the optional
 * attributes, the price, and the quantity shown as "X" followed by the count. The body runs inside
 * a try block that prints any exception, leaving the row partly bound.
 */
package com.milario.component.ui.mine.fix.broker.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerReplenishmentOrderEntity;
import com.milario.utils.NewSpannableStringUtils;

public class BrokerReplenishmentOrderGoodAdapter extends BaseQuickAdapter<BrokerReplenishmentOrderEntity.DataBean.OrderGoodsBean, BaseViewHolder> {

    public BrokerReplenishmentOrderGoodAdapter() {
        super(R.layout.item_broker_replenishment_orders_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrokerReplenishmentOrderEntity.DataBean.OrderGoodsBean item) {

        try {
            ImageView iv_good_img = helper.getView(R.id.iv_good_img);
            // Only the first image is loaded, prefixed with the broker image base URL. With no
            // images, the drawable is cleared so a recycled row does not keep another product's
            // picture.
            if (item.img != null && item.img.size() > 0) {
                HImageLoader.loadImage(mContext, NetUtils.getBaseBrokerImgUrl() + item.img.get(0).name, iv_good_img);
            } else {
                iv_good_img.setImageDrawable(null);
            }
            helper.setText(R.id.tv_good_name, item.name);
            // setGone with false hides the attributes view when attrs is empty. With true, it
            // shows the view and fills in the text.
            if(TextUtils.isEmpty(item.attrs)){
                helper.setGone(R.id.tv_good_specifications , false);
            }else {
                helper.setGone(R.id.tv_good_specifications , true);
                helper.setText(R.id.tv_good_specifications, item.attrs);
            }
            // The price follows the currency sign as a spannable with a 2f proportion.
            helper.setText(R.id.tv_good_price, NewSpannableStringUtils.getBuilder("¥").append(item.price + "").setProportion(2f).create());
            // The quantity goes into the line-price view. For example, num 3 shows "X3".
            helper.setText(R.id.tv_good_line_price, "X"+item.num);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
