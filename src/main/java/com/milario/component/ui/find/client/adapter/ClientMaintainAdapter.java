/*
 * Lists the stock specs of one good, each row showing the picture passed to the constructor beside
 * the spec's own name, attributes, needed count and price. An original price is shown struck
 * through only when it is present and does not format to zero.
 */
package com.milario.component.ui.find.client.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClientGoodDetailsEntity;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;

import java.util.List;

public class ClientMaintainAdapter extends BaseQuickAdapter<ClientGoodDetailsEntity.Repertory, BaseViewHolder> {

    /**
     * img supplies every row's picture, whatever the spec.
     */
    String img, name;

    public ClientMaintainAdapter(Context mContext, String img, String name, List<ClientGoodDetailsEntity.Repertory> mOrderBeans) {
        super(R.layout.item_client_maintain_spec, mOrderBeans);
        this.mContext = mContext;
        this.img = img;
        this.name = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClientGoodDetailsEntity.Repertory item) {
        ImageView shopImg = helper.getView(R.id.iv_goods_img);
        HImageLoader.loadImageWithCorner(mContext, FixValues.fixClientImgPath(img), shopImg);
        // need_num passes through fixStr2 after the X prefix, and price through formatDouble2
        // after the currency sign.
        helper.setText(R.id.tv_good_title, item.name)
                .setText(R.id.tv_good_spec, item.attrs)
                .setText(R.id.tv_good_count, "X" + FixValues.fixStr2(item.need_num))
                .setText(R.id.tv_good_price, "¥" + FixValues.formatDouble2(item.price));

        TextView priceYTextView = helper.getView(R.id.tv_good_line_price);
        // The zero test compares the formatDouble2 result with 0.00, so any yprice that formats to
        // that string hides the line.
        if (TextUtils.isEmpty(item.yprice) || "0.00".equalsIgnoreCase(FixValues.formatDouble2(item.yprice))) {
            //原价空 或者 为0
            priceYTextView.setVisibility(View.GONE);
        } else {
            priceYTextView.setVisibility(View.VISIBLE);
            // Strike-through is added to the paint's existing flags. The strike-through stays on a recycled view,
            // which is then either hidden or given a new original price.
            priceYTextView.getPaint().setFlags(priceYTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The struck-through value is formatted by formatMoney into the item_home_money
            // resource and parsed as HTML.
            priceYTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(item.yprice))));
        }
    }
}
