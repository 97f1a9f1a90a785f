/*
 * Lists health-check plans, one card per HealthEntity, showing a thumbnail, name, price, remark
 * and how many checks the plan allows.
 */
package com.milario.component.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.HealthEntity;
import com.milario.utils.FixValues;

import java.util.List;

public class HealthyPlanAdapter extends BaseQuickAdapter<HealthEntity, BaseViewHolder> {

    public HealthyPlanAdapter(Context mContext, @Nullable List<HealthEntity> data) {
        super(R.layout.item_healthy_plan, data);
        this.mContext = mContext;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, HealthEntity item) {
        ImageView logoImg = helper.getView(R.id.item_health_logo);
        HImageLoader.loadImage(mContext, item.getThumb(), logoImg);
        helper.setText(R.id.item_health_name, item.getName())
                .setText(R.id.item_health_money, FixValues.fixStr2(item.getPrice()))
                .setText(R.id.item_health_remark, item.getCremark())
                .setText(R.id.item_health_count, "可体检次数：" + item.getUse_count() + "次");
        TextView stateTv = helper.getView(R.id.item_health_tips);
        // The tips view is enabled only when is_send equals "1", ignoring case. It is set on every
        // bind, so recycled holders follow the current item.
        stateTv.setEnabled("1".equalsIgnoreCase(FixValues.fixStr2(item.getIs_send())));
    }
}
