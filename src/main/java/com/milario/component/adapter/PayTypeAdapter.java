/*
 * Binds each withdrawal method row with a logo, title and checkbox. A logo URL is loaded with
 * Picasso when present; otherwise a bundled icon is chosen by searching the title. The first
 * position is drawn checked on every bind.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.CashOutEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<CashOutEntity.WithdrawType, BaseViewHolder> {
    public PayTypeAdapter(Context mContext, List<CashOutEntity.WithdrawType> data) {
        super(R.layout.item_pay_type, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CashOutEntity.WithdrawType item) {
        ImageView ivLogo = (ImageView) helper.getView(R.id.item_withdraw_bank_img);
        //无logo需要单独处理
        if (TextUtils.isEmpty(item.logo)) {
            //判断 title 是否包含支付宝字样
            if (item.title.contains("支付宝")) {
                Picasso.with(mContext)
                        .load(R.mipmap.icon_pay_alipay)
                        .into(ivLogo);
                //判断使 title 是否是银行
            } else if (item.title.contains("银行")) {
                Picasso.with(mContext)
                        .load(R.mipmap.icon_pay_bank)
                        .into(ivLogo);
            } else {
                Picasso.with(mContext)
                        .load(R.mipmap.icon_pay_bank)
                        .into(ivLogo);
            }
        } else {
            Picasso.with(mContext).load(item.logo).into(ivLogo);
        }
        helper.setText(R.id.item_withdraw_bank_tv, item.title);
        CheckBox checkBox = (CheckBox) helper.getView(R.id.item_withdraw_bank_cb);
        //默认选中
        if (helper.getAdapterPosition() == 0) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }
}
