/*
 * Lists purchased health-check records, one card per HealthEntity. Each card shows the check
 * count, the purchase and issue dates formatted by StringUtils.longToDataStr2, and whether the
 * record was bought or given as a gift.
 */
package com.milario.component.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.HealthEntity;
import com.milario.utils.FixValues;
import com.milario.utils.StringUtils;

import java.util.List;

public class HealthyAdapter extends BaseQuickAdapter<HealthEntity, BaseViewHolder> {

    public HealthyAdapter(Context mContext, @Nullable List<HealthEntity> data) {
        super(R.layout.item_healthy, data);
        this.mContext = mContext;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, HealthEntity item) {
        int position = helper.getAdapterPosition();
        // type "1" after fixStr2 reads as self-purchased (自行购买); any other value reads as a gift
        // from a friend (朋友赠送).
        helper.setText(R.id.item_healthy_top, "检测数据")
                .setText(R.id.item_healthy_name, item.getName())
                .setText(R.id.item_healthy_count, "体检次数：" + item.used_num + "次")
                .setText(R.id.item_healthy_time, "购买时间：" + StringUtils.longToDataStr2(item.created_at))
                .setText(R.id.item_healthy_time1, "出具日期：" + StringUtils.longToDataStr2(item.issue_time))
                .setText(R.id.item_healthy_status, TextUtils.equals("1", FixValues.fixStr2(item.type)) ? "自行购买" : "朋友赠送")
                .setVisible(R.id.item_healthy_report, true);
        // Registers the report button as a child view, so its taps reach the base adapter's
        // item-child click listener instead of the row click.
        helper.addOnClickListener(R.id.item_healthy_report);
    }
}
