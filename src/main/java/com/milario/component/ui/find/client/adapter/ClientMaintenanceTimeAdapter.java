/*
 * Binds one past maintenance order: product image, name, a specification line and its time. The
 * details button is registered as a child click so the host's item-child listener receives it.
 */
package com.milario.component.ui.find.client.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.CarOrderListEntity;
import com.milario.utils.FixValues;

/**
 * 车主-保养时间适配器
 */
public class ClientMaintenanceTimeAdapter extends BaseQuickAdapter<CarOrderListEntity.DataBean, BaseViewHolder> {
    public ClientMaintenanceTimeAdapter() {
        super(R.layout.item_client_maintenance_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarOrderListEntity.DataBean item) {
        ImageView mCarImg = helper.getView(R.id.iv_car_img);
        HImageLoader.loadImage(mContext, FixValues.fixClientImgPath(item.img), mCarImg);
        String brand = item.brand;
        String specification = item.specification;
        int capacity = item.capacity;
        helper.setText(R.id.tv_title, item.name);
        // Plain concatenation, e.g. brand "A", specification "5W-30" and capacity 4 give "A
        // 5W-30*4L"; a null brand or specification prints as "null".
        helper.setText(R.id.tv_content, brand + " " + specification + "*" + capacity + "L");
        helper.setText(R.id.tv_time, item.time);
        // The tap is delivered to whatever OnItemChildClickListener the host has set on this
        // adapter.
        helper.addOnClickListener(R.id.tv_details);

    }
}
