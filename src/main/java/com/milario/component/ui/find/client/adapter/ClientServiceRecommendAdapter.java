/*
 * Binds recommended goods into rows. Each row shows a rounded image, the name, the reason text, an
 * optional struck-through original price and the current price. The constructor stores the context
 * that convert then uses for image loading, string resources and dimensions.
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
import com.milario.component.ui.find.client.model.entity.GoodTopGoodEntity;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.SpannableStringUtils;

/**
 * 商品推荐,预约服务里面推荐商品
 */
public class ClientServiceRecommendAdapter extends BaseQuickAdapter<GoodTopGoodEntity, BaseViewHolder> {
    public ClientServiceRecommendAdapter(Context context) {
        super(R.layout.item_client_service_recommend);
        // Stores the given context in the inherited field that convert reads for resources and
        // image loading.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodTopGoodEntity item) {
        ImageView imageView = holder.getView(R.id.iv_car_img);
        HImageLoader.loadImageWithCorner(mContext, FixValues.fixClientImgPath(item.img), imageView);
        holder.setText(R.id.tv_title, item.name);
        holder.setText(R.id.tv_content, String.valueOf(item.recom_reason));
        TextView tv_line_price = holder.getView(R.id.tv_line_price);
        // The original price is hidden when yprice is empty or FixValues.formatDouble2 yields
        // "0.00", and shown otherwise. Both branches set visibility because a recycled row may
        // arrive in either state.
        if (TextUtils.isEmpty(item.yprice) || "0.00".equalsIgnoreCase(FixValues.formatDouble2(item.yprice))) {
            tv_line_price.setVisibility(View.GONE);
        } else {
            tv_line_price.setVisibility(View.VISIBLE);
            // Strike-through is added to the paint's existing flags.
            tv_line_price.getPaint().setFlags(tv_line_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            // The formatted amount is put into the item_home_money template and parsed as HTML
            // before it is shown.
            tv_line_price.setText(Html.fromHtml(String.format(mContext.getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(item.yprice))));
        }
        TextView tv_price = holder.getView(R.id.tv_price);
        // The formatted price goes into money_head2 and money_head is appended. The builder then
        // applies the 20px text size dimension before create.
        tv_price.setText(SpannableStringUtils.
                getBuilder(mContext.getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(item.price))).
                append(mContext.getResources().getString(R.string.money_head)).
                setTextSize((int) mContext.getResources().getDimension(R.dimen.text_size_20px)).create());
    }
}
