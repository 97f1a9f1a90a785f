/*
 * Binds one maintenance-category product into a cell. It loads the first image and fills the title
 * and recommendation text. It builds a formatted sale price and an optional struck-through list
 * price, and opens the product detail screen on tap. The Context given to the constructor is kept
 * in the inherited mContext, which every bind reads for resources.
 */
package com.milario.component.ui.find.client.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.find.client.model.ClassifyGetGoodEntity;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.SpannableStringUtils;

/**
 * 车主-养护页面分类数据适配器
 */
public class ClientMaintainItemDataAdapter extends BaseQuickAdapter<ClassifyGetGoodEntity, BaseViewHolder> {
    public ClientMaintainItemDataAdapter(Context mContext) {
        super(R.layout.item_client_maintain_data_new);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyGetGoodEntity item) {
        ImageView mImageView = helper.getView(R.id.iv_good_img);
        // Only the first entry of img is loaded; a null or empty list issues no load at all.
        if (item.img != null && item.img.size() > 0) {
            HImageLoader.loadImageWithCorner(mContext, FixValues.fixClientImgPath(item.img.get(0).name), mImageView);
        }
        helper.setText(R.id.tv_good_title, item.name);//商品标题
        helper.setText(R.id.tv_good_content, item.recom_reason);//商品详情 推荐原因
        TextView priceMoney = (TextView) helper.getView(R.id.tv_good_price);
        // The price formats price into money_head2, then appends money_head, and the size call
        // follows that append using the text_size_24px dimension.
        priceMoney.setText(SpannableStringUtils.getBuilder(
                mContext.getResources().getString(R.string.money_head2,
                        DecimalFormatUtils.formatMoney(item.price)))
                .append(mContext.getResources().getString(R.string.money_head)).setTextSize((int) mContext.getResources().getDimension(R.dimen.text_size_24px)).create());
        // The list price is hidden when yprice is empty and also when FixValues.formatDouble2
        // renders it as "0.00", so a zero original price is never shown struck through.
        if (TextUtils.isEmpty(item.yprice) || "0.00".equalsIgnoreCase(FixValues.formatDouble2(item.yprice))) {
            helper.setGone(R.id.tv_good_line_price, false);
        } else {
            helper.setGone(R.id.tv_good_line_price, true);
            // The strikethrough flag is OR-ed into the current paint flags so antialiasing and any
            // other flags already set stay on.
            TextView tvClientTitle = (TextView) helper.getView(R.id.tv_good_line_price);
            // 删除线
            tvClientTitle.getPaint().setFlags(tvClientTitle.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvClientTitle.setText(Html.fromHtml(String.format(mContext.getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(item.yprice))));
        }

        // Setting the listener on every bind replaces the one a recycled view kept from an earlier
        // item, so the route always receives the current item's id under the "id" key.
        helper.getView(R.id.item_client_maintain_p).setOnClickListener(v -> {
            ARouter.getInstance().build("/client/maintain/ClientMaintainDetailsActivity").withString("id", item.id).navigation();
        });
    }
}
