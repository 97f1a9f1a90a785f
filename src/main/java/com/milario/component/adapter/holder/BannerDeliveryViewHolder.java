/*
 * Builds one banner page that shows a goods thumbnail, a delivery time and a delivery step for a
 * MineEntity.GoodInfo. createView must run before onBind, because onBind writes into the views
 * that createView finds and stores in the fields.
 */
package com.milario.component.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.widget.banner.holder.MZViewHolder;
import com.milario.model.entity.MineEntity;

public class BannerDeliveryViewHolder implements MZViewHolder<MineEntity.GoodInfo> {

    /**
     * Assigned in createView and reused by onBind; they stay null until createView has run.
     */
    ImageView goodsLogo;
    TextView deliveryTime;
    TextView deliveryDesc;

    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_delivery, null);
        goodsLogo = (ImageView) view.findViewById(R.id.goods_logo);
        deliveryTime = (TextView) view.findViewById(R.id.delivery_time);
        deliveryDesc = (TextView) view.findViewById(R.id.delivery_desc);
        return view;
    }

    @Override
    public void onBind(Context context, int position, MineEntity.GoodInfo data) {
        // 数据绑定
        HImageLoader.loadImage(context, data.thumb, goodsLogo, "200");
        try {
            deliveryTime.setText(data.time);
            // A null or empty step shows the fallback text instead.
            deliveryDesc.setText(TextUtils.isEmpty(data.step) ? "暂无物流信息" : data.step);
        } catch (Exception e) {
            // If setting either text throws, the description falls back to the same placeholder.
            deliveryDesc.setText("暂无物流信息");
        }

    }
}
