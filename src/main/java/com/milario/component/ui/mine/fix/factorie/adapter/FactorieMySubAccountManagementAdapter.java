/*
 * Lists sub-accounts as rows of name and phone, with an enable or disable icon chosen from each
 * entry's status, where status 1 means enabled. Taps on the icon go straight to the ClickListener
 * given at construction, together with the row's adapter position. The delete text instead goes
 * through the adapter's child-click mechanism. getOpenNum counts the enabled entries in the
 * current data.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMySubAccountEntity;
import com.squareup.picasso.Picasso;

/**
 * 我的子账号管理
 */
public class FactorieMySubAccountManagementAdapter extends BaseQuickAdapter<FactorieMySubAccountEntity, BaseViewHolder> {
    ClickListener listener;

    public FactorieMySubAccountManagementAdapter(ClickListener listener) {
        super(R.layout.item_factorie_my_sub_account_management_new);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieMySubAccountEntity item) {
        helper.setText(R.id.rb_phone, String.format("%s %s", item.name, item.phone));
        ImageView imageView = helper.getView(R.id.switch_button);
        if (item.status == 1) {
            Picasso.with(mContext).load(R.drawable.icon_fac_enable).into(imageView);
        } else {
            Picasso.with(mContext).load(R.drawable.icon_fac_unenable).into(imageView);
        }
        // The listener is set again on every bind, so the lambda always holds the item bound last.
        // getAdapterPosition is read at tap time and can be -1 if the row is being removed.
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(helper.getAdapterPosition(), item);
            }
        });
        helper.addOnClickListener(R.id.tv_delete);
    }

    /**
     * Counts entries whose status is exactly 1. For example, statuses [1, 0, 1, 2] give 2, and an
     * empty list gives 0.
     */
    public int getOpenNum() {
        int num = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).status == 1) {
                num++;
            }
        }
        return num;
    }

    public interface ClickListener {
        void onClick(int pos, FactorieMySubAccountEntity item);
    }
}
