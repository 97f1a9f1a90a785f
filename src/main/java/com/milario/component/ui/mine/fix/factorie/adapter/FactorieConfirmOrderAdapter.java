/*
 * Binds the line items of an order being confirmed: product image, title, price with an optional
 * struck-through original price, spec text, quantity, and a divider under every row except the
 * last. The price comes from the item itself, while the original price is taken from the item's
 * repertory entry when that entry has a nonzero one and from the item otherwise. Missing images
 * and specs clear or hide their views, so recycled rows don't show stale content.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartOrderEntity;
import com.milario.utils.FixValues;
import com.milario.utils.NewSpannableStringUtils;

public class FactorieConfirmOrderAdapter extends BaseQuickAdapter<FactorieInventoryCartOrderEntity.ResBean, BaseViewHolder> {
    public FactorieConfirmOrderAdapter() {
        super(R.layout.item_factorie_confirm_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieInventoryCartOrderEntity.ResBean item) {
        ImageView imageView = helper.getView(R.id.iv_good_img);

        // Only the first image is loaded. With no images the ImageView is cleared.
        if (null != item.img && item.img.size() > 0) {
            // The URL is the broker image base URL followed by the first image's name.
            HImageLoader.loadImage(mContext,NetUtils.getBaseBrokerImgUrl()+item.img.get(0).name,imageView);
        } else {
            imageView.setImageDrawable(null);
        }
        helper.setText(R.id.tv_good_title,item.name);
        // 价格
        TextView textView = helper.getView(R.id.tv_good_price);
        // An original price counts as present only when formatDouble2 of it is not "0.00". The
        // repertory value wins, so a repertory yprice of 0 falls through to the item's own yprice.
        if (item.repertory != null && !TextUtils.equals("0.00", FixValues.formatDouble2(item.repertory.yprice))) {
            // The current price is drawn at 1.5 times size, followed by three spaces and then the
            // original price in gray with strikethrough.
            textView.setText(NewSpannableStringUtils.getBuilder("¥")
                    .append(item.price).setProportion(1.5f)
                    .append("   ")
                    .append("¥").setForegroundColor(ContextCompat.getColor(mContext,R.color.color_999999))
                    .append(item.repertory.yprice).setForegroundColor(ContextCompat.getColor(mContext,R.color.color_999999))
                    .setStrikethrough()
                    .create());
        } else {
            if (!TextUtils.equals("0.00", FixValues.formatDouble2(item.yprice))) {
                textView.setText(NewSpannableStringUtils.getBuilder("¥")
                        .append(item.price).setProportion(1.5f)
                        .append("   ")
                        .append("¥").setForegroundColor(ContextCompat.getColor(mContext,R.color.color_999999))
                        .append(item.yprice).setForegroundColor(ContextCompat.getColor(mContext,R.color.color_999999))
                        .setStrikethrough()
                        .create());
            } else {
                // With no nonzero original price, only the enlarged current price is shown.
                textView.setText(NewSpannableStringUtils.getBuilder("¥")
                        .append(item.price).setProportion(1.5f)
                        .append("   ")
                        .create());
            }
        }

        // 商品有多个规格的话
        if (item.repertory != null&&!TextUtils.isEmpty(item.repertory.attrs)){
            // 多规格
            helper.setGone(R.id.tv_good_specifications,true);
            helper.setText(R.id.tv_good_specifications,String.format("规格：%s",item.repertory.attrs));
        }else {
            helper.setGone(R.id.tv_good_specifications,false);
        }
        helper.setText(R.id.tv_good_num,"X"+item.num);
        // Layout position is compared directly with the data size, so with 3 items the row at
        // position 2 has no divider.
        if (helper.getLayoutPosition()==(mData.size()-1)){
            helper.setGone(R.id.view_line,false);
        }else {
            helper.setGone(R.id.view_line,true);
        }
    }
}
