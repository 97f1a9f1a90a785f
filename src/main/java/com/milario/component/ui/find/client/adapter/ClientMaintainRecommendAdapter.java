/*
 * Binds a recommended service product into a card with a corner-rounded image, title and
 * recommendation reason. It adds an optional struck-through list price and an optional sale price.
 * No click handling is attached here, and img is a single path string passed to
 * FixValues.fixClientImgPath.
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
 * 车主-服务-推荐
 */
public class ClientMaintainRecommendAdapter extends BaseQuickAdapter<GoodTopGoodEntity, BaseViewHolder> {
    public ClientMaintainRecommendAdapter(Context mContext) {
        super(R.layout.item_client_service_recommend_h);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodTopGoodEntity item) {
        ImageView mImageView = helper.getView(R.id.iv_car_img);
        HImageLoader.loadImageWithCorner(mContext, FixValues.fixClientImgPath(item.img), mImageView);
        helper.setText(R.id.tv_title, item.name);

        helper.setText(R.id.tv_content, item.recom_reason);

        TextView tvLinePrice = helper.getView(R.id.tv_line_price);
        // An empty yprice, or one that FixValues.formatDouble2 renders as "0.00", hides the list
        // price.
        if (TextUtils.isEmpty(item.yprice) || "0.00".equalsIgnoreCase(FixValues.formatDouble2(item.yprice))) {
            tvLinePrice.setVisibility(View.GONE);
        } else {
            tvLinePrice.setVisibility(View.VISIBLE);
            // 删除线
            tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The strikethrough flag is OR-ed into the existing paint flags just above, keeping
            // the others intact.
            tvLinePrice.setText(Html.fromHtml(String.format(mContext.getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(item.yprice))));
        }

        //价格:无发布价格不显示
        if (TextUtils.isEmpty(item.total_price)) {
            // Only emptiness is tested for total_price, so any non-empty value, including a zero,
            // is shown.
            helper.setGone(R.id.tv_price, false);
        } else {
            helper.setGone(R.id.tv_price, true);
            TextView developPrice = helper.getView(R.id.tv_price);
            // The sale price formats total_price into money_head2 and appends money_head, with the
            // size call following that append using text_size_20px.
            developPrice.setText(SpannableStringUtils.getBuilder(
                    mContext.getResources().getString(R.string.money_head2,
                            DecimalFormatUtils.formatMoney(item.total_price)))
                    .append(mContext.getResources().getString(R.string.money_head))
                    .setTextSize((int) mContext.getResources().getDimension(R.dimen.text_size_20px))
                    .create());
        }

    }
}
