/*
 * Fills replenishment order goods rows with the first image, name, spec text, price and quantity.
 * Image names are relative and get the broker image base URL in front. All four text views are set
 * on each bind, so a recycled row keeps none of its old text.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryOrderShowEntity;
import com.milario.utils.NewSpannableStringUtils;

/**
 * 工厂-补货订单详情
 */
public class ReplenishmentOrdersDetalisGoodsAdapter extends BaseQuickAdapter<FactorieInventoryOrderShowEntity.OrderGoodsBean, BaseViewHolder> {

    public ReplenishmentOrdersDetalisGoodsAdapter() {
        super(R.layout.item_replenishment_order_detalis_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieInventoryOrderShowEntity.OrderGoodsBean item) {
        ImageView imgGoods = helper.getView(R.id.iv_goods_img);
        // Only the first image is shown. With no images the view is cleared, so a reused row
        // does not keep its previous picture.
        if (null != item.img && item.img.size() > 0) {
            String url = NetUtils.getBaseBrokerImgUrl() + item.img.get(0).name;
            HImageLoader.loadImage(mContext, url, imgGoods);
        } else {
            imgGoods.setImageDrawable(null);
        }

        helper.setText(R.id.tv_goods_title, item.name);
        // An empty or null attrs value sets an explicit empty string on the spec view.
        if (TextUtils.isEmpty(item.attrs)) {
            helper.setText(R.id.tv_specifications, "");
        } else {
            helper.setText(R.id.tv_specifications, item.attrs);
        }
        // The price is built as a span that starts with ¥, then the price, with setProportion(2f)
        // applied through the builder.
        helper.setText(R.id.tv_goods_price, NewSpannableStringUtils.getBuilder("¥").append(item.price).setProportion(2f).create());
        // The quantity has a space after X, so a num of 3 reads X 3.
        helper.setText(R.id.tv_goods_count, String.format("X %s", item.num));
    }
}
