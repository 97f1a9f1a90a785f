/*
 * Shows cars to pick from, each row with a selection icon, a default badge and a support check.
 * Where the chosen service product or store cannot serve the car, the row gets a greyed background
 * and a reason line. setChangeSelect moves the choice by setting selected and types on the old and
 * new rows and refreshing each through setData. This means types serves as both the default-badge
 * flag and part of the selection state.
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

public class ClientManagerCarAdapter extends BaseQuickAdapter<CarInfoEntity, BaseViewHolder> {
    public ClientManagerCarAdapter(List<CarInfoEntity> dataList) {
        super(R.layout.item_client_manager_car, dataList);

    }

    @Override
    protected void convert(BaseViewHolder helper, CarInfoEntity item) {
        ImageView mImageView = helper.getView(R.id.iv_car_logo);
        HImageLoader.loadImage(mContext, FixValues.fixClientImgPath(item.qiniu), mImageView);
        // The logo hides when qiniu is empty or the literal text "null".
        if (TextUtils.isEmpty(item.qiniu) || "null".equalsIgnoreCase(item.qiniu) || item.qiniu == null) {
            helper.setGone(R.id.iv_car_logo, false);
        } else {
            helper.setGone(R.id.iv_car_logo, true);
        }

        // Shown as "carbrand-models"; a null part prints as "null".
        helper.setText(R.id.tv_car_name, String.format("%s-%s", item.carbrand, item.models));
        helper.setText(R.id.tv_car_info, item.displacement + " " + item.caryear + "年款");

        ImageView iv_pay_type = helper.getView(R.id.iv_pay_type);
        // selected chooses between the filled and empty selection icons.
        if (item.selected) {
            HImageLoader.loadImage(mContext, R.drawable.icon_factorie_pay_type, iv_pay_type);
        } else {
            HImageLoader.loadImage(mContext, R.drawable.icon_client_new_pay_type_un, iv_pay_type);
        }
        if (item.types == 1) {
            helper.setGone(R.id.tv_default_car, true);
        } else {
            helper.setGone(R.id.tv_default_car, false);
        }

        //不同门店支持的车型不同
        if (item.support_good != 1) {
            //不支持当前服务商品 相应的车型不可选
            helper.setBackgroundRes(R.id.item_parent, R.drawable.bg_client_unenable_5);
            // support_good is tested before support_factory, so a car rejected by both shows only
            // the service message.
            helper.setGone(R.id.tv_car_tips, true);
            helper.setText(R.id.tv_car_tips, "*所选服务不支持此品牌汽车");
        } else if (item.support_factory != 1) {
            //所选门店不支持此车型 相应的车型不可选
            helper.setBackgroundRes(R.id.item_parent, R.drawable.bg_client_unenable_5);
            helper.setGone(R.id.tv_car_tips, true);
            helper.setText(R.id.tv_car_tips, "*所选门店不能服务此品牌汽车");
        } else {
            // Supported cars get the white background back and the tip hidden and cleared, undoing
            // a greyed state left on a recycled row.
            helper.setBackgroundRes(R.id.item_parent, R.drawable.bg_client_white_5);
            helper.setGone(R.id.tv_car_tips, false);
            helper.setText(R.id.tv_car_tips, "");
        }

    }

    /**
     * position is the previous choice or -1 for none, and positionSelect is the new one, which
     * must be a valid index for mData.get. Example: moving from 2 to 4 sets row 2 unselected with
     * types 0, then row 4 selected with types 1. Passing the same index twice just re-marks that
     * row.
     */
    public void setChangeSelect(int position, int positionSelect) {
        if (position == positionSelect) {
            CarInfoEntity entity = mData.get(positionSelect);
            entity.selected = true;
            entity.types = 1;
            setData(positionSelect, entity);
        } else {
            if (position != -1) {
                CarInfoEntity entity = mData.get(position);
                entity.selected = false;
                entity.types = 0;
                setData(position, entity);
            }
            CarInfoEntity entity = mData.get(positionSelect);
            entity.selected = true;
            entity.types = 1;
            setData(positionSelect, entity);
        }
    }
}
