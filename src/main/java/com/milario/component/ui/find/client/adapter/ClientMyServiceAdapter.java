/*
 * Binds one subscribed service item per row, showing the order time, product image, title,
 * specification and capacity, the price, and a struck-through line price. Taps on the submit view
 * are reported through the base adapter's child click mechanism rather than a custom interface.
 */
package com.milario.component.ui.find.client.adapter;

import android.graphics.Paint;
import android.text.Html;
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

public class ClientMyServiceAdapter extends BaseQuickAdapter<ClientSubscribeListEntity.DataBean, BaseViewHolder> {
    public ClientMyServiceAdapter() {
        super(R.layout.item_client_my_service);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientSubscribeListEntity.DataBean item) {
        // Registers tv_submit so that taps on it reach the item child click listener set on this
        // adapter.
        helper.addOnClickListener(R.id.tv_submit);
        helper.setText(R.id.tv_order_time, "下单时间：" + item.time);
        ImageView ivGoodImg = helper.getView(R.id.iv_good_img);
        HImageLoader.loadImage(mContext, FixValues.fixClientImgPath(item.img), ivGoodImg);
        helper.setText(R.id.tv_good_title, item.name);
        // Joins the specification and capacity, so a specification "A" with capacity 4 shows "A
        // x4L".
        helper.setText(R.id.tv_good_content, item.specification + " x" + item.capacity + "L");
        TextView tvPrice = (TextView) helper.getView(R.id.tv_good_price);
        // The formatted price is followed by the money_head string resource drawn in the 24px text
        // size.
        CharSequence money = SpannableStringUtils.getBuilder(mContext.getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(item.price)))
                .append(mContext.getResources().getString(R.string.money_head))
                .setTextSize((int) mContext.getResources()
                        .getDimension(R.dimen.text_size_24px))
                .create();
        tvPrice.setText(money);
        TextView tvLinePrice = (TextView) helper.getView(R.id.tv_good_line_price);
        // Strike-through is added to the paint's existing flags.
        tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The line price is inserted into the item_home_money resource and parsed as HTML, so
        // markup in that resource is rendered.
        tvLinePrice.setText(Html.fromHtml(String.format(mContext.getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(item.yprice))));
    }
}
