/*
 * Binds saved bank cards with a logo, bank name and card number, and exposes the unbind button as
 * a child click.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieBankCardListEntity;
import com.milario.utils.FixValues;

public class FactorieCardListAdapter extends BaseQuickAdapter<FactorieBankCardListEntity.DataBean, BaseViewHolder> {
    public FactorieCardListAdapter( ) {
        super(R.layout.item_factorie_card_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieBankCardListEntity.DataBean item) {
        try {
            ImageView image = helper.getView(R.id.iv_bank_logo);
            HImageLoader.loadImage(mContext, FixValues.fixClientImgPath(item.bank_image), image);
            helper.setText(R.id.tv_bank_name,item.bank);
            // The card number is shown only after passing through FixValues.turn2Star.
            helper.setText(R.id.tv_bank_cardid,FixValues.turn2Star(item.cardnum));
            // Registering this id sends unbind taps to the adapter's item-child click listener. A
            // failure earlier in the bind skips this registration for that row.
            helper.addOnClickListener(R.id.tv_unbundling);//解绑
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
