/*
 * Binds each donation record to a row of the layout passed in, showing the amount with the yuan
 * suffix and the donation time.
 */
package com.milario.component.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.DonationEntity;
import com.milario.utils.FixValues;

import java.util.List;

public class DonationAdapter extends BaseQuickAdapter<DonationEntity.DonationBean, BaseViewHolder> {

    public DonationAdapter(Context mContext,int resId,List<DonationEntity.DonationBean> data) {
        super(resId, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DonationEntity.DonationBean item) {
        // The amount goes through FixValues.fixStr before the suffix is added. The layout passed
        // in must contain both view ids.
        helper.setText(R.id.item_my_donation_money,FixValues.fixStr(item.money)+"元");
        helper.setText(R.id.item_my_donation_time,item.datetime);
    }
}
