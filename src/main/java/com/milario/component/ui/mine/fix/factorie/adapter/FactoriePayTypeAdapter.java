/*
 * Shows payment methods as rows with a title, a selected or unselected mark and a logo. Only one
 * entry is selected at a time, tracked by each entry's isSelect flag. setSelectPosition clears
 * every flag, sets the one at the given position and rebinds all rows. The logo is a bundled icon
 * when remarks mentions Alipay or WeChat, and otherwise it is loaded from the broker image URL
 * plus the entry's url.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieChoosePaymentMethodEntity;

public class FactoriePayTypeAdapter extends BaseQuickAdapter<FactorieChoosePaymentMethodEntity, BaseViewHolder> {


    public FactoriePayTypeAdapter() {
        super(R.layout.item_factorie_pay_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieChoosePaymentMethodEntity item) {
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        ImageView ivPayType = helper.getView(R.id.iv_pay_type);

        helper.setText(R.id.tv_pay_type_title, item.remarks);
        if (item.isSelect) {
            HImageLoader.loadImage(mContext, R.drawable.icon_factorie_pay_type, ivPayType);
        } else {
            HImageLoader.loadImage(mContext, R.drawable.icon_factorie_new_pay_type_un, ivPayType);
        }
        // The Alipay check runs first, so remarks naming both methods gets the Alipay icon.
        // remarks must not be null, because contains is called on it.
        if (item.remarks.contains("支付宝")) {
            HImageLoader.loadHeadImage(mContext, R.mipmap.icon_charge_alipay, ivLogo);
        } else if (item.remarks.contains("微信")) {
            HImageLoader.loadHeadImage(mContext, R.mipmap.icon_charge_wx, ivLogo);
        } else {
            HImageLoader.loadHeadImage(mContext, NetUtils.getBaseBrokerImgUrl() + item.url, ivLogo);
        }
    }

    /**
     * position must be from 0 to size minus 1, or mData.get throws after every flag has already
     * been cleared. For example, position 2 in a list of 3 selects the third entry.
     */
    public void setSelectPosition(int position) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).isSelect = false;
        }
        mData.get(position).isSelect = true;
        notifyDataSetChanged();
    }
}
