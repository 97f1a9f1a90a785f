/*
 * Lists payment methods, each row showing remarks as its title, a selected or unselected icon from
 * isSelect, and a logo. setSelectPosition keeps a single row selected by clearing every flag and
 * then setting one.
 */
package com.milario.component.ui.find.client.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.find.client.model.entity.ClientChoosePaymentMethodEntity;

/**
 * Des：支付方式
 */
public class ClientPayTypeAdapter extends BaseQuickAdapter<ClientChoosePaymentMethodEntity, BaseViewHolder> {

    public ClientPayTypeAdapter() {
        super(R.layout.item_client_pay_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientChoosePaymentMethodEntity item) {
        ImageView iv_logo = helper.getView(R.id.iv_logo);
        ImageView iv_pay_type = helper.getView(R.id.iv_pay_type);
        helper.setText(R.id.tv_pay_type_title, item.remarks);
        if (item.isSelect) {
            HImageLoader.loadImage(mContext, R.drawable.icon_client_pay_type, iv_pay_type);
        } else {
            HImageLoader.loadImage(mContext, R.drawable.icon_client_pay_type_un, iv_pay_type);
        }

        // Remarks containing the two payment-service names use the bundled alipay and wx icons;
        // any other method loads its logo from the broker image base URL followed by item.url.
        if (item.remarks.contains("支付宝")) {
            HImageLoader.loadHeadImage(mContext, R.mipmap.icon_charge_alipay, iv_logo);
        }else if(item.remarks.contains("微信")){
            HImageLoader.loadHeadImage(mContext, R.mipmap.icon_charge_wx, iv_logo);
        } else {
            HImageLoader.loadHeadImage(mContext, NetUtils.getBaseBrokerImgUrl() + item.url, iv_logo);
        }
    }

    /**
     * Clears isSelect on every item, marks the given position, then redraws every row; a position
     * outside the list throws.
     */
    public void setSelectPosition(int position) {

        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).isSelect = false;
        }

        mData.get(position).isSelect = true;

        ClientPayTypeAdapter.this.notifyDataSetChanged();
    }
}
