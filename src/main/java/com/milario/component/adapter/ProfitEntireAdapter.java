/*
 * Lists profit categories with their title and income. Each row shows the title and an amount with
 * two decimals. The "订单收益" row puts 霍币 after the amount, and every other row puts ¥ before it.
 * Both branches make the title visible and hide the divider on the first row.
 */
package com.milario.component.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.ProfitTitleEntity;
import com.milario.utils.FixValues;

import java.util.List;

public class ProfitEntireAdapter extends BaseQuickAdapter<ProfitTitleEntity, BaseViewHolder> {
    public ProfitEntireAdapter(List<ProfitTitleEntity> data) {
        super(R.layout.item_profit_entire, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitTitleEntity item) {
        // Matches only when the whole title equals this text, ignoring case.
        if ("订单收益".equalsIgnoreCase(item.title)) {
            // "%1s" is a minimum width of one, so any non-empty amount string prints unchanged.
            helper.setGone(R.id.entire_tg_member, true)
                    .setText(R.id.entire_tg_member, item.title)
                    .setGone(R.id.entire_tg_member_line, helper.getAdapterPosition() != 0)
                    .setText(R.id.entire_credit_money, String.format("%1s霍币", FixValues.formatDouble2(item.income)));
        } else {
            helper.setText(R.id.entire_tg_member, item.title)
                    .setGone(R.id.entire_tg_member, true)
                    .setGone(R.id.entire_tg_member_line, helper.getAdapterPosition() != 0)
                    .setText(R.id.entire_credit_money, String.format("¥%1s", FixValues.formatDouble2(item.income)));
        }

    }
}
