/*
 * Binds each order-goods bean into a refund selection row: the first image name joined to the
 * broker image base URL, then name, quantity, a price with a "¥" prefix sized by proportion 2, and
 * the attribute text. Every view is written on each bind so a recycled row never keeps the
 * previous item's content.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieOrderGoodsBean;
import com.milario.utils.NewSpannableStringUtils;

/**
 * @Description：退款商品选择
 */
public class FactorieRefundGoodAdapter extends BaseQuickAdapter<FactorieOrderGoodsBean, BaseViewHolder> {

    public FactorieRefundGoodAdapter() {
        super(R.layout.item_factorie_refund_orders_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieOrderGoodsBean item) {
        ImageView imageView = helper.getView(R.id.iv_good_img);
        // Only the first image is shown. A null or empty image list falls through to clearing the
        // picture.
        if (item.img != null && item.img.size() > 0) {
            HImageLoader.loadImage(mContext, NetUtils.getBaseBrokerImgUrl() + item.img.get(0).name, imageView);
        } else {
            // Clearing is required because the recycled ImageView may still hold another item's
            // picture.
            imageView.setImageDrawable(null);
        }
        helper.setText(R.id.tv_good_title, item.name);
        // The quantity is formatted with %s, so a num of 3 shows as "x3" and a null shows as
        // "xnull".
        helper.setText(R.id.tv_good_num, String.format("x%s", item.num));

        helper.setText(R.id.tv_good_price, NewSpannableStringUtils.getBuilder("¥")
                .append(item.price)
                .setProportion(2)
                .create());

        // Null or empty attrs both write an empty string so old text never lingers.
        if (TextUtils.isEmpty(item.attrs)) {
            helper.setText(R.id.tv_good_content, "");
        } else {
            helper.setText(R.id.tv_good_content, item.attrs);
        }

        // 加入抗锯齿
        TextView goodLinePrice = helper.getView(R.id.tv_good_line_price);
        // setFlags replaces the paint's whole flag set with anti-aliasing only, which drops any
        // other flag such as strike-through that the view had. The text is then cleared.
        goodLinePrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.tv_good_line_price, "");
    }
}
