/*
 * Shows the user's cars, each with a brand logo, a brand-model name, displacement and model year,
 * a selection icon and a default-car tag. The selected flag drives the icon, and types == 1 drives
 * the tag. setChangeSelect moves both markers from one row to another by changing the entities in
 * mData and rebinding them through setData.
 */
package com.milario.component.ui.find.client.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.CarInfoEntity;
import com.milario.utils.FixValues;

import java.util.List;

public class ClientChangeCarAdapter extends BaseQuickAdapter<CarInfoEntity, BaseViewHolder> {


    public ClientChangeCarAdapter(List<CarInfoEntity> list) {
        super(R.layout.item_client_change_car, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarInfoEntity entity) {
        ImageView carIcon = helper.getView(R.id.iv_car_logo);
        HImageLoader.loadImage(mContext, FixValues.fixClientCarImgPath(entity.qiniu), carIcon);

        // The logo view is hidden when qiniu is null, empty or the word "null" in any letter case;
        // otherwise it is shown.
        if (TextUtils.isEmpty(entity.qiniu) || "null".equalsIgnoreCase(entity.qiniu)||entity.qiniu==null) {
            helper.setGone(R.id.iv_car_logo, false);

        } else {
            helper.setGone(R.id.iv_car_logo, true);

        }

        helper.setText(R.id.tv_car_name, String.format("%s-%s", entity.carbrand, entity.models));
        helper.setText(R.id.tv_car_info, entity.displacement + " " + entity.caryear + "年款");
        ImageView img = helper.getView(R.id.iv_pay_type);
        if (entity.selected) {
            HImageLoader.loadImage(mContext, R.drawable.icon_factorie_pay_type, img);
        } else {
            HImageLoader.loadImage(mContext, R.drawable.icon_factorie_new_pay_type_un, img);
        }

        if (entity.types == 1){
            helper.setGone(R.id.tv_default_car, true);
        }else {
            helper.setGone(R.id.tv_default_car, false);
        }
    }


    /**
     * position is the currently selected row, or -1 when none is; newPos is the row to select.
     * When the two match, that row is only re-marked; otherwise the old row, if any, is set to
     * selected false and types 0 before the new row is set to true and 1. Both indices must lie
     * inside mData.
     */
    public void setChangeSelect(int position, int newPos) {
        if (position == newPos) {
            CarInfoEntity oldItem = mData.get(newPos);
            oldItem.selected = true;
            oldItem.types = 1;
            setData(newPos, oldItem);
        } else {
            if (position != -1) {
                CarInfoEntity oldItemUn = mData.get(position);
                oldItemUn.selected = false;
                oldItemUn.types = 0;
                setData(position, oldItemUn);
            }
            CarInfoEntity oldItem = mData.get(newPos);
            oldItem.selected = true;
            oldItem.types = 1;
            setData(newPos, oldItem);
        }

    }
}
