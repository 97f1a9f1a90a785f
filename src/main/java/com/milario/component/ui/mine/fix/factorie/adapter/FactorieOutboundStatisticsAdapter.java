/*
 * Binds outbound inventory records. Each row shows the good's name, its volume in litres, the
 * outbound time, the order number and the vehicle's logo, brand, model, displacement and year. The
 * logo path is resolved by FixValues.fixClientImgPath, and the logo is hidden unless qiniu holds a
 * real value. The detail link is a child click for the hosting screen.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieAddTotalInventoryEntity;
import com.milario.utils.FixValues;

public class FactorieOutboundStatisticsAdapter extends BaseQuickAdapter<FactorieAddTotalInventoryEntity.DataBean, BaseViewHolder> {
    public FactorieOutboundStatisticsAdapter() {
        super(R.layout.item_factorie_outbound_statistics_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieAddTotalInventoryEntity.DataBean item) {
        helper.setText(R.id.tv_good_name, String.format("%s", item.good_name));
        // engineoil_volume gets an "L" suffix, so 4 is shown as "4L".
        helper.setText(R.id.tv_good_spec, String.format("%sL", item.engineoil_volume));
        helper.setText(R.id.tv_order_time, String.format("出库时间：%s", item.accept_time));
        helper.setText(R.id.tv_good_num, String.format("订单编号：%s", item.orderNum));
        ImageView imageView = helper.getView(R.id.iv_car_logo);
        HImageLoader.loadImage(mContext, FixValues.fixClientImgPath(item.car.qiniu), imageView);
        // The logo stays visible only when qiniu is non-empty and is not the literal text "null"
        // in any letter case.
        helper.setGone(R.id.iv_car_logo,!TextUtils.isEmpty(item.car.qiniu) && !"null".equalsIgnoreCase(item.car.qiniu) && item.car.qiniu != null);
        // Brand and model are joined with a hyphen, and displacement and year fill the line below.
        helper.setText(R.id.tv_car_name, item.car.carbrand + "-" + item.car.models);
        helper.setText(R.id.tv_car_info, item.car.displacement + " " + item.car.caryear + "年产");
        helper.addOnClickListener(R.id.tv_detail);
    }
}
