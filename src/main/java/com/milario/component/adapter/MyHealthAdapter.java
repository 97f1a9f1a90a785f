/*
 * Binds health check-up purchases into rows showing image, name, price, origin, purchase time and
 * remaining uses, plus a gift button whose state follows can_send. Taps on that button reach the
 * adapter's child-click listener.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.HealthEntity;
import com.milario.utils.FixValues;

import java.util.List;

public class MyHealthAdapter extends BaseQuickAdapter<HealthEntity,BaseViewHolder> {
    public MyHealthAdapter(Context mContext, List<HealthEntity> data) {
        super(R.layout.item_my_healthy,data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthEntity item) {
        ImageView imgLogo = helper.getView(R.id.item_health_logo);
        HImageLoader.loadImage(mContext, item.getThumb(), imgLogo);
        // type "1" reads 自行购买 and anything else 朋友赠送; the price is the yen sign followed by the
        // fixStr2 result.
        helper.setText(R.id.item_healthy_time, item.times)
                .setText(R.id.item_healthy_name, item.title)
                .setText(R.id.item_healthy_money,"\u00a5"+ FixValues.fixStr2(item.getPrice()))
                .setText(R.id.item_healthy_status, TextUtils.equals("1", FixValues.fixStr2(item.type))?"自行购买":"朋友赠送")
                .setText(R.id.item_healthy_buy_time,"购买时间："+item.buy_time)
                .setText(R.id.item_healthy_count,"可体检次数："+item.lave_nums+"次")
                .setTextColor(R.id.item_my_healthy_can,TextUtils.equals("1", FixValues.fixStr2(item.can_send))?mContext.getResources().getColor(R.color.common_color_red):mContext.getResources().getColor(R.color.common_color_grey))
                .setText(R.id.item_my_healthy_can,TextUtils.equals("1", FixValues.fixStr2(item.can_send))?"立即赠送":"不可赠送")
                .setTextColor(R.id.item_my_healthy_can,TextUtils.equals("1", FixValues.fixStr2(item.can_send))?mContext.getResources().getColor(R.color.common_color_white):mContext.getResources().getColor(R.color.common_color_ccc))
                .setEnabled(R.id.item_my_healthy_can,TextUtils.equals("1", FixValues.fixStr2(item.can_send))?true:false)
                ;
        // Registered for every row, but when can_send is not "1" the button was disabled above
        // with 不可赠送 and takes no taps; with "1" it reads 立即赠送 and stays enabled.
        helper.addOnClickListener(R.id.item_my_healthy_can);
    }
}
