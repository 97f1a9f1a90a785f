/*
 * Finds the exchange screen's views in a root view, assigns them to the activity's fields, and
 * routes clicks on the all-amount view to the activity's onClick. Unbind clears those fields and
 * that listener. The one-argument constructor takes the window's decor view as the root, so the
 * activity's content view must be set first.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieHuoCoinExchangeActivity_ViewBinding implements Unbinder {
  private FactorieHuoCoinExchangeActivity target;

  /**
   * Keeps the clickable view so unbind can detach its listener after the activity's field has been
   * nulled.
   */
  private View view2131299923;

  @UiThread
  public FactorieHuoCoinExchangeActivity_ViewBinding(FactorieHuoCoinExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactorieHuoCoinExchangeActivity_ViewBinding(FactorieHuoCoinExchangeActivity target,
      View source) {
    this.target = target;

    target.tvSubscriptionRatio = Utils.findRequiredViewAsType(source, R.id.tv_subscription_ratio, "field 'tvSubscriptionRatio'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvBalancePrice = Utils.findRequiredViewAsType(source, R.id.tv_balance_price, "field 'tvBalancePrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all_withdrawal, "field 'tvAllWithdrawal' and method 'onClick'");
    target.tvAllWithdrawal = Utils.castView(view, R.id.tv_all_withdrawal, "field 'tvAllWithdrawal'", TextView.class);
    view2131299923 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run past the
    // first one, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    FactorieHuoCoinExchangeActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubscriptionRatio = null;
    target.etMoney = null;
    target.tvBalancePrice = null;
    target.tvAllWithdrawal = null;
    target.tvSubmit = null;

    // Removing the listener drops the anonymous listener's reference to the target activity.
    view2131299923.setOnClickListener(null);
    view2131299923 = null;
  }
}
