/*
 * Binds saved address rows: name and mobile on one line, the region and detail joined into one
 * address string, and a default badge.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.DoctorAddressEntity;
import com.milario.utils.FixValues;

import java.util.List;

public class DoctorAddressAdapter extends BaseQuickAdapter<DoctorAddressEntity, BaseViewHolder> {


    public DoctorAddressAdapter(Context mContext, @Nullable List<DoctorAddressEntity> data) {
        super(R.layout.item_choose_doctor_address, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorAddressEntity item) {
        // Null or empty province, city, county or addressDetail values are skipped, so a missing
        // city gives province + county + detail. The default badge is visible only when isDefault
        // equals "1".
        helper.setText(R.id.item_choose_inquiry_address, item.name + "  " + item.mobile)
                .setText(R.id.item_choose_inquiry_name, (TextUtils.isEmpty(item.province) ? "" : item.province) + (TextUtils.isEmpty(item.city) ? "" : item.city) + (TextUtils.isEmpty(item.county) ? "" : item.county) + (TextUtils.isEmpty(item.addressDetail) ? "" : item.addressDetail))
                .setGone(R.id.item_doctor_address_default, "1".equalsIgnoreCase(FixValues.fixStr2(item.isDefault)));

        // The edit control is routed through the adapter's child-click callback.
        helper.addOnClickListener(R.id.item_choose_address_edit);

    }
}
