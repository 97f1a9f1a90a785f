/*
 * Binds each donated-goods record to a row of the supplied layout: item name, count with the piece
 * suffix, creation time and description.
 */
package com.milario.component.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.DonationEntity;
import com.milario.utils.FixValues;

import java.util.List;

public class DonationThingAdapter extends BaseQuickAdapter<DonationEntity.Donation, BaseViewHolder> {

    public DonationThingAdapter(Context mContext, int resId, List<DonationEntity.Donation> data) {
        super(resId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DonationEntity.Donation item) {
        helper.setText(R.id.item_donation_thing_name,item.name);
        // The count is converted with String.valueOf and passed through FixValues.fixStr before
        // the suffix is added. For example, a count of 3 shows 3件.
        helper.setText(R.id.item_donation_thing_count,FixValues.fixStr(String.valueOf(item.count))+"件");
        helper.setText(R.id.item_donation_thing_time,item.createAt);
        helper.setText(R.id.item_donation_thing_content,item.desc);
    }
}
