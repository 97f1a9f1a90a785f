/*
 * Shows one row per delivery package: a label made of 包裹 and the package's sendtype, the courier
 * name and the step text from detail. A detail button reports taps through the adapter's
 * child-click listener.
 */
package com.milario.component.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.DeliveryItemEntity;
import com.milario.utils.FixValues;

import java.util.List;

public class MyPackageAdapter extends BaseQuickAdapter<DeliveryItemEntity,BaseViewHolder> {

    public MyPackageAdapter(Context context, List<DeliveryItemEntity> data) {
        super(R.layout.item_order_my_package,data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryItemEntity item) {
        helper.setText(R.id.order_goods_name,"包裹"+FixValues.fixStr2(item.sendtype))
                .setText(R.id.order_goods_delivery_name,item.expresscom)
                .setText(R.id.order_goods_delivery_step,item.detail);
        helper.addOnClickListener(R.id.order_goods_to_detail);
    }
}
