/*
 * Binds ordered goods rows: the first image of the item, its name, attributes, an "X"-prefixed
 * count, a styled current price, and a struck-through original price that is hidden when it
 * formats to zero. The visible flag from the second constructor controls the arrow on every row.
 */
package com.milario.component.ui.find.client.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeListEntity;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.SpannableStringUtils;

/**
 * Des：客户订单商品
 */
public class ClientOrderGoodsAdapter extends BaseQuickAdapter<ClientSubscribeListEntity.ClientOrderGoods, BaseViewHolder> {

    /**
     * Passed to setGone for the arrow, where true shows it and false removes it; the one-argument
     * constructor leaves it false.
     */
    boolean visible = false;

    public ClientOrderGoodsAdapter(Context mContext) {
        super(R.layout.item_client_order_goods_new);
        this.mContext = mContext;
    }

    public ClientOrderGoodsAdapter(Context mContext, boolean visible) {
        super(R.layout.item_client_order_goods_new);
        this.mContext = mContext;
        this.visible = visible;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientSubscribeListEntity.ClientOrderGoods item) {
        ImageView iv_good_img = helper.getView(R.id.iv_good_img);
        // Only the first entry of item.img is used; an empty or null list throws here.
        HImageLoader.loadImageWithCorner(mContext, FixValues.fixClientImgPath(item.img.get(0).name), iv_good_img);
        helper.setText(R.id.tv_good_title, item.name);
        helper.setText(R.id.tv_good_content, item.attrs);
        helper.setText(R.id.tv_good_count, "X" + FixValues.fixStr(item.num));

        TextView tv_good_price = helper.getView(R.id.tv_good_price);
        // The price text is money_head2 filled with the formatted price, with money_head appended,
        // and the builder is given the text_size_24px dimension as a size.
        CharSequence spannableString = SpannableStringUtils.getBuilder(mContext.getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(item.price))).append(mContext.getResources().getString(R.string.money_head)).setTextSize((int) mContext.getResources().getDimension(R.dimen.text_size_24px)).create();
        tv_good_price.setText(spannableString);

        TextView tv_good_line_price = helper.getView(R.id.tv_good_line_price);
        String money = FixValues.formatDouble2(item.yprice);
        // yprice formatted to two decimals; an exact "0.00" means there is no original price, so
        // that view is removed.
        if ("0.00".equalsIgnoreCase(money)) {
            tv_good_line_price.setVisibility(View.GONE);
        } else {
            // ORing in the strike flag keeps the paint flags already set on the view.
            tv_good_line_price.getPaint().setFlags(tv_good_line_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
            tv_good_line_price.setText(Html.fromHtml(String.format(mContext.getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(item.yprice))));
            tv_good_line_price.setVisibility(View.VISIBLE);
        }

        helper.setGone(R.id.iv_client_order_goods_arrow, visible);
    }
}
