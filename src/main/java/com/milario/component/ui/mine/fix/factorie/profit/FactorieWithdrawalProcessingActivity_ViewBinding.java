/*
 * Binds ten views from the withdrawal processing layout into the activity's fields. Clicks on the
 * submit and details buttons go to the activity's single onClick, which tells them apart by view
 * id. The two clickable views are also held here so unbind can detach their listeners; unbind then
 * nulls every bound field and throws if it is called a second time.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieWithdrawalProcessingActivity_ViewBinding implements Unbinder {
    private FactorieWithdrawalProcessingActivity target;
    /**
     * Held only so unbind can remove the click listener that was set on it.
     */
    private View tvSubmitLoginView;
    private View tvWithdrawalDetailsView;

    /**
     * Searches the activity's decor view, which covers its whole window content.
     */
    public FactorieWithdrawalProcessingActivity_ViewBinding(FactorieWithdrawalProcessingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails with an exception naming the field if the id is missing or has
     * the wrong type, so the layout and the fields must match.
     */
    public FactorieWithdrawalProcessingActivity_ViewBinding(final FactorieWithdrawalProcessingActivity target, View source) {
        this.target = target;
        target.ivWithdrawalProcessing = Utils.findRequiredViewAsType(source, R.id.iv_withdrawal_processing, "field 'ivWithdrawalProcessing'", ImageView.class);
        target.tvWithdrawalProcessing = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_processing, "field 'tvWithdrawalProcessing'", TextView.class);
        target.tvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tvBankInfo'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // Fetched as a plain View first, so the same reference can be cast into the field and also
        // receive the listener.
        View view = Utils.findRequiredView(source, R.id.tv_submit_login, "field 'tvSubmitLogin' and method 'onClick'");
        target.tvSubmitLogin = Utils.castView(view, R.id.tv_submit_login, "field 'tvSubmitLogin'", TextView.class);
        this.tvSubmitLoginView = view;
        // The debouncing listener suppresses rapid repeat clicks before it forwards to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The details button follows the same pattern and shares the same onClick.
        View view2 = Utils.findRequiredView(source, R.id.tv_withdrawal_details, "field 'tvWithdrawalDetails' and method 'onClick'");
        target.tvWithdrawalDetails = Utils.castView(view2, R.id.tv_withdrawal_details, "field 'tvWithdrawalDetails'", TextView.class);
        this.tvWithdrawalDetailsView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSuccessTips = Utils.findRequiredViewAsType(source, R.id.tv_success_tips, "field 'tvSuccessTips'", TextView.class);
        target.tvMessageTips = Utils.findRequiredViewAsType(source, R.id.tv_message_tips, "field 'tvMessageTips'", TextView.class);
        target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
        target.llBankInfo = Utils.findRequiredViewAsType(source, R.id.ll_bank_info, "field 'llBankInfo'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        FactorieWithdrawalProcessingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivWithdrawalProcessing = null;
        target.tvWithdrawalProcessing = null;
        target.tvBankInfo = null;
        target.tvPrice = null;
        target.tvSubmitLogin = null;
        target.tvWithdrawalDetails = null;
        target.tvSuccessTips = null;
        target.tvMessageTips = null;
        target.tvPriceTitle = null;
        target.llBankInfo = null;
        // The stored views still point at the clickable widgets, so their listeners can be removed
        // even though the target's fields are already null.
        this.tvSubmitLoginView.setOnClickListener(null);
        this.tvSubmitLoginView = null;
        this.tvWithdrawalDetailsView.setOnClickListener(null);
        this.tvWithdrawalDetailsView = null;
    }
}
