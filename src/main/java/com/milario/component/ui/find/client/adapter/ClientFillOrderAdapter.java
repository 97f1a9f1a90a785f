/*
 * Renders each goods line of an order being filled in: the first image, the name, the chosen
 * attributes, the quantity, a formatted price and, when an original price exists, a struck-through
 * original price. Both prices come from item.repertory.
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
import com.milario.component.ui.find.client.model.entity.ClientAddOrderEntity;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.SpannableStringUtils;

public class ClientFillOrderAdapter extends BaseQuickAdapter<ClientAddOrderEntity.DataBean, BaseViewHolder> {

    public ClientFillOrderAdapter(Context mContext) {
        super(R.layout.item_fill_order_goods);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientAddOrderEntity.DataBean item) {

        ImageView img = helper.getView(R.id.iv_service_logo);

        // Only the first image is used, so item.img must hold at least one entry.
        HImageLoader.loadImageWithCorner(mContext, FixValues.fixClientImgPath(item.img.get(0).name), img);
        helper.setText(R.id.tv_service_name, item.name);
        helper.setText(R.id.tv_service_label, item.repertory.attrs);
        // The quantity shows as "X" followed by the number, for example X2.
        helper.setText(R.id.tv_service_count, String.valueOf("X" + item.num));
        TextView priceView = helper.getView(R.id.tv_service_price);


        // The price text is built from the money_head2 and money_head string resources around the
        // formatted price, with a text size taken from text_size_18px.
        priceView.setText(SpannableStringUtils.getBuilder(mContext.getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(item.repertory.price)))
                .append(mContext.getResources().getString(R.string.money_head))
                .setTextSize((int) mContext.getResources().getDimension(R.dimen.text_size_18px))
                .create()
        );

        TextView linePriceView = helper.getView(R.id.tv_service_line_price);
        // A zero original price, which formatDouble2 renders as "0.00", hides the line price with
        // INVISIBLE so its space stays reserved; any other value is shown with the strike-through
        // flag added to the existing paint flags.
        if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(item.repertory.yprice))) {
            linePriceView.setVisibility(View.INVISIBLE);
        } else {
            linePriceView.setVisibility(View.VISIBLE);
            linePriceView.getPaint().setFlags(linePriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            linePriceView.setText(Html.fromHtml(String.format(mContext.getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(item.repertory.yprice))));
        }
    }
}
