/*
 * Lists vehicle brands for maintenance. Each row has a logo resolved through fixClientImgPath, the
 * brand name, and two action buttons. The second button is shown or hidden by the item's
 * data_type.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieVehicleMaintenanceListEntity;
import com.milario.utils.FixValues;

public class FactorieVehicleMaintenanceListAdapter extends BaseQuickAdapter<FactorieVehicleMaintenanceListEntity, BaseViewHolder> {

    public FactorieVehicleMaintenanceListAdapter() {
        super(R.layout.item_factorie_vehicle_maintenance_list_new);
    }

    @Override
    protected void convert(BaseViewHolder holder, FactorieVehicleMaintenanceListEntity item) {
        ImageView ivCarLogo = holder.getView(R.id.iv_car_logo);
        HImageLoader.loadImage(mContext, FixValues.fixClientImgPath(item.brand_img), ivCarLogo);
        holder.setText(R.id.tv_title, item.brand_name);

        // Registers both buttons as child click targets. Their clicks reach the adapter's
        // item-child click listener with the button's view id, not the row click listener.
        holder.addOnClickListener(R.id.tv_btn01,R.id.tv_btn02);

        // data_type is normalised by fixStr2 and compared with "1". "1" hides the second button,
        // and any other result shows it.
        if("1".equalsIgnoreCase(FixValues.fixStr2(item.data_type))){
            holder.setGone(R.id.tv_btn02, false);
        }else{
            holder.setGone(R.id.tv_btn02, true);
        }
    }
}
