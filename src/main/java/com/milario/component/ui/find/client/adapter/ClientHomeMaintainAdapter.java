/*
 * Renders recommended goods cards: a rounded image, the name, the recommendation reason, the total
 * price and, when it is nonzero, a struck-through original price. The price layout matches the
 * order goods rows but uses total_price and yprice from the item itself.
 */
package com.milario.component.ui.find.client.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.GoodTopGoodEntity;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.SpannableStringUtils;

import java.util.List;

public class ClientHomeMaintainAdapter extends BaseQuickAdapter<GoodTopGoodEntity, BaseViewHolder> {


    public ClientHomeMaintainAdapter(List<GoodTopGoodEntity> data) {
        super(R.layout.item_client_home_maintain, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodTopGoodEntity item) {
        ImageView iconView = helper.getView(R.id.iv_good_img);
        // The image path goes through FixValues.fixClientImgPath before it is loaded as a shape
        // image with rounded corners.
        HImageLoader.loadShapeImageWithCorner(mContext, FixValues.fixClientImgPath(item.img), iconView);

        helper.setText(R.id.tv_good_title, item.name)
                .setText(R.id.tv_good_content, item.recom_reason);

        TextView priceView = helper.getView(R.id.tv_good_price);
        priceView.setText(SpannableStringUtils.getBuilder(mContext.getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(item.total_price)))
                .append(mContext.getResources().getString(R.string.money_head))
                .setTextSize((int) mContext.getResources().getDimension(R.dimen.text_size_18px))
                .create()
        );

        TextView linePriceView = helper.getView(R.id.tv_good_line_price);
        // A yprice that formats to "0.00" hides the line price but keeps its space through
        // INVISIBLE; otherwise the strike-through flag is OR-ed into the paint flags so the
        // existing flags stay, and the text is filled into the item_home_money HTML template.
        if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(item.yprice))) {
            linePriceView.setVisibility(View.INVISIBLE);
        } else {
            linePriceView.setVisibility(View.VISIBLE);
            linePriceView.getPaint().setFlags(linePriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            linePriceView.setText(Html.fromHtml(String.format(mContext.getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(item.yprice))));
        }
    }
}
