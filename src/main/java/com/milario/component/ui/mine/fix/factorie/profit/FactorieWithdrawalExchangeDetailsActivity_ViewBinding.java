/*
 * Binds the withdrawal details screen's page indicator and view pager from its layout into the
 * activity's fields, and clears them again on unbind. Construction must follow the activity's
 * content view being set, because the lookups search the given root view.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;

public class FactorieWithdrawalExchangeDetailsActivity_ViewBinding implements Unbinder {
    private FactorieWithdrawalExchangeDetailsActivity target;

    /**
     * Uses the window's decor view as the root, so the whole activity layout is searched.
     */
    public FactorieWithdrawalExchangeDetailsActivity_ViewBinding(FactorieWithdrawalExchangeDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FactorieWithdrawalExchangeDetailsActivity_ViewBinding(FactorieWithdrawalExchangeDetailsActivity target, View source) {
        this.target = target;
        target.withdrawalIndicator = Utils.findRequiredViewAsType(source, R.id.withdrawal_indicator, "field 'withdrawalIndicator'", MagicIndicator.class);
        target.withdrawalViewPager = Utils.findRequiredViewAsType(source, R.id.withdrawal_view_pager, "field 'withdrawalViewPager'", ViewPager.class);
    }

    /**
     * A second call to unbind throws, because the first call nulls the target.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        FactorieWithdrawalExchangeDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.withdrawalIndicator = null;
        target.withdrawalViewPager = null;
    }
}
