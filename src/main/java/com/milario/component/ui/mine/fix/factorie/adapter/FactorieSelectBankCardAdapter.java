/*
 * Lists bank cards for selection. Each row shows the bank logo, loaded from the broker image base
 * URL plus bank_image, and a label of the bank name with the card's last four digits.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieBankCardListEntity;

public class FactorieSelectBankCardAdapter extends BaseQuickAdapter<FactorieBankCardListEntity.DataBean, BaseViewHolder> {

    public FactorieSelectBankCardAdapter() {
        super(R.layout.item_factorie_select_bank_card);
    }

    @Override
    protected void convert(BaseViewHolder holder, FactorieBankCardListEntity.DataBean item) {
        ImageView imgView = holder.getView(R.id.iv_bang_img);
        HImageLoader.loadImage(mContext, NetUtils.getBaseBrokerImgUrl() + item.bank_image, imgView);
        // For bank "B" with cardnum "6222001234567890" this gives "B(7890)". cardnum must have at
        // least four characters, or substring throws.
        holder.setText(R.id.tv_bank_num, item.bank + "(" + item.cardnum.substring(item.cardnum.length() - 4) + ")");
    }
}
