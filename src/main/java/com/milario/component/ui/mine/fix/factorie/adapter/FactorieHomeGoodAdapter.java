/*
 * Binds product cards on the factory home list: price with an optional struck-through original
 * price, first image, title, paid count, recommendation text, per-bucket and per-liter unit
 * prices, and an add-to-cart button. A price counts as zero when it formats to "0.00" at two
 * decimals, and each zero price hides its label.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.factorie.entity.FctorieInventoryGetGoodEntity;
import com.milario.utils.FixValues;
import com.milario.utils.NewSpannableStringUtils;

import java.util.List;

public class FactorieHomeGoodAdapter extends BaseQuickAdapter<FctorieInventoryGetGoodEntity.GoodBean, BaseViewHolder> {
    public FactorieHomeGoodAdapter(List<FctorieInventoryGetGoodEntity.GoodBean> data) {
        super(R.layout.item_new_good_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FctorieInventoryGetGoodEntity.GoodBean item) {
        // With a zero original price, only the current price is shown in red, with the yuan sign
        // at 1.1 times size and the number at 2.0 times.
        if (TextUtils.equals("0.00", FixValues.formatDouble2(item.yprice))) {
            helper.setText(R.id.tv_price, NewSpannableStringUtils.getBuilder("¥")
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_D51F24))
                    .setProportion(1.1f)
                    .append(String.valueOf(item.price)).setForegroundColor(ContextCompat.getColor(mContext,R.color.color_D51F24)).setProportion(2.0f)
                    .create());
        } else {
            // Otherwise the original price follows three spaces and a yuan sign, struck through.
            helper.setText(R.id.tv_price, NewSpannableStringUtils.getBuilder("¥")
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_D51F24))
                    .setProportion(1.1f)
                    .append(String.valueOf(item.price)).setForegroundColor(ContextCompat.getColor(mContext,R.color.color_D51F24)).setProportion(2.0f)
                    .append("   ¥")
                    .append(String.valueOf(item.yprice))
                    .setStrikethrough()
                    .create());
        }
        ImageView imageView = helper.getView(R.id.iv_goood_img);
        // Only a non-null first image is loaded. Otherwise the view is cleared.
        if (item.img != null && item.img.size() > 0&&item.img.get(0)!=null) {
            HImageLoader.loadImage(mContext,NetUtils.getBaseBrokerImgUrl()+item.img.get(0).name, imageView);
        } else {
            imageView.setImageDrawable(null);
        }
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_hot_num, String.format("%s人已付款", item.total));
        // A missing recommendation is set as empty text, so a recycled card never keeps another
        // product's text.
        helper.setText(R.id.tv_sub_title, TextUtils.isEmpty(item.recom_reason) ? "" : item.recom_reason);
        // Taps on the add-to-cart icon reach the adapter's child click listener with this row's
        // position, not its item click listener.
        helper.addOnClickListener(R.id.iv_factorie_add_car);

        // The unit-price row is hidden only when both the per-bucket and the per-liter price
        // format to "0.00". Otherwise each label is shown or hidden on its own, so a nonzero
        // bucket price with a zero liter price shows only the per-bucket label, built from the raw
        // value.
        if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(item.bucket_price)) && "0.00".equalsIgnoreCase(FixValues.formatDouble2(item.rise_price))){
            helper.setVisible(R.id.goods_per_price,false);
        }else {
            helper.setVisible(R.id.goods_per_price,true);
            if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(item.bucket_price))){
                helper.setVisible(R.id.price_per_tong,false);
            }else {
                helper.setVisible(R.id.price_per_tong,true);
                helper.setText(R.id.price_per_tong,"¥" + item.bucket_price + "/桶");
            }
            if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(item.rise_price))){
                helper.setVisible(R.id.price_per_liter,false);
            }else {
                helper.setVisible(R.id.price_per_liter,true);
                helper.setText(R.id.price_per_liter,"¥" + item.rise_price + "/升");
            }
        }
    }
}
