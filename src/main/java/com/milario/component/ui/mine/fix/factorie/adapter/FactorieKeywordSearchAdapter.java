/*
 * Binds keyword-search results into product cards sized from a width given at construction. Each
 * card has a styled price line, the first product image and an iv_factorie_add_car button whose
 * clicks reach the host through the adapter's child-click listener.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.factorie.entity.FctorieInventoryGetGoodEntity;
import com.milario.utils.NewSpannableStringUtils;

public class FactorieKeywordSearchAdapter extends BaseQuickAdapter<FctorieInventoryGetGoodEntity.GoodBean, BaseViewHolder> {
    /**
     * Cell width used to size the product image; the caller sets it once in the constructor.
     */
    int width;

    public FactorieKeywordSearchAdapter(Context mContext, int width) {
        super(R.layout.item_factorie_keyword_search);
        this.mContext = mContext;
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, FctorieInventoryGetGoodEntity.GoodBean item) {
        // Builds one styled line: the ¥ sign and the price in the same color at 1.1x and 2.0x
        // size, then a gap and the yprice value with strikethrough requested.
        NewSpannableStringUtils.Builder builder = NewSpannableStringUtils.getBuilder("¥")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_D51F24))
                .setProportion(1.1f)
                .append(String.valueOf(item.price))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_D51F24))
                .setProportion(2.0f)
                .append("   ¥")
                .append(String.valueOf(item.yprice))
                .setStrikethrough();
        ImageView imageView = helper.getView(R.id.iv_goood_img);

        // The image is a square 80% of width, with 10% margins above and below; for width 300 that
        // is 240 by 240 with 30 on each side, and the (int) casts drop any fraction.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.8), (int) (width * 0.8));
        layoutParams.topMargin = (int) (width * 0.1);
        layoutParams.bottomMargin = (int) (width * 0.1);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageView.setLayoutParams(layoutParams);
        // Only the first image is loaded. A null or empty list, or a null first entry, clears
        // the image instead.
        if (item.img != null && item.img.size() > 0 && null != item.img.get(0)) {
            // Image names are joined to the base image address from NetUtils before loading.
            HImageLoader.loadImage(mContext, NetUtils.getBaseBrokerImgUrl() + item.img.get(0).name, imageView);
        } else {
            imageView.setImageDrawable(null);
        }
        helper.setText(R.id.tv_price, builder.create());
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_sub_title, TextUtils.isEmpty(item.recom_reason) ? "" : item.recom_reason);
        // Registers the button for child clicks; the host handles them through the adapter's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.iv_factorie_add_car);
    }
}
