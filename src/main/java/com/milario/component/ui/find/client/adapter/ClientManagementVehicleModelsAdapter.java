/*
 * Lists the user's saved cars with a logo, brand, engine and model-year text, a default badge and
 * a set-default button. The delete button is always reported as a child click. The set-default
 * button is reported only for cars that are not the default. Each bind rewrites visibility, text,
 * colours and click state, so recycled rows do not keep another car's default styling.
 */
package com.milario.component.ui.find.client.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.CarInfoEntity;
import com.milario.utils.FixValues;

//车辆管理适配器
public class ClientManagementVehicleModelsAdapter extends BaseQuickAdapter<CarInfoEntity, BaseViewHolder> {
    public ClientManagementVehicleModelsAdapter() {
        super(R.layout.item_client_management_vehicle_models);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarInfoEntity item) {
        ImageView mImageView = helper.getView(R.id.iv_car_logo);
        HImageLoader.loadImage(mContext, FixValues.fixClientCarImgPath(item.qiniu), mImageView);
        // The logo is hidden when qiniu is empty or the literal text "null".
        if (TextUtils.isEmpty(item.qiniu) || "null".equalsIgnoreCase(item.qiniu) || item.qiniu == null) {
            helper.setGone(R.id.iv_car_logo, false);
        } else {
            helper.setGone(R.id.iv_car_logo, true);
        }
        helper.setText(R.id.tv_car_name, item.carbrand);
        helper.setText(R.id.tv_car_info, item.displacement + " " + item.caryear + "年款");
        TextView mTextView = helper.getView(R.id.tv_set_default);
        // types == 1 marks the default car. Its badge is shown and its button becomes a disabled
        // grey label.
        if (item.types == 1) {
            helper.setGone(R.id.tv_default_car, true);
            // Clearing the listener drops one that an earlier non-default bind of this recycled
            // view registered. setClickable(false) must come after it, since
            // View.setOnClickListener makes the view clickable even when given null.
            mTextView.setOnClickListener(null);
            mTextView.setClickable(false);
            mTextView.setText("已设置默认");
            mTextView.setBackgroundResource(R.drawable.bg_f6f9fb_big);
            mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        } else {
            // Non-default cars hide the badge and register the button so the host can handle
            // setting a new default.
            helper.setGone(R.id.tv_default_car, false);
            helper.addOnClickListener(R.id.tv_set_default);
            mTextView.setText("设为默认");
            mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_225CF0));
            mTextView.setBackgroundResource(R.drawable.border_225cf0_big_);
        }
        // Delete is registered for every car, default or not.
        helper.addOnClickListener(R.id.tv_car_delete);
    }
}
