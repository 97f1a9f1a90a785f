/*
 * Looks up the five text views of the entry details screen and assigns them to the activity;
 * unbind sets them back to null. Passing only the activity uses its window's decor view as the
 * search root.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieIncomeItemDetailsActivity_ViewBinding implements Unbinder {
    private FactorieIncomeItemDetailsActivity target;

    public FactorieIncomeItemDetailsActivity_ViewBinding(FactorieIncomeItemDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FactorieIncomeItemDetailsActivity_ViewBinding(FactorieIncomeItemDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not a TextView,
        // so a layout change shows up at binding time rather than later.
        target.tvVariableBalance = Utils.findRequiredViewAsType(source, R.id.tv_variable_balance, "field 'tvVariableBalance'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvTransactionNumber = Utils.findRequiredViewAsType(source, R.id.tv_transaction_number, "field 'tvTransactionNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so a repeated unbind throws IllegalStateException.
        FactorieIncomeItemDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVariableBalance = null;
        target.tvType = null;
        target.tvTime = null;
        target.tvBalance = null;
        target.tvTransactionNumber = null;
    }
}
