/*
 * Binds the details activity's fields to views found under a source root and sends clicks on the
 * bottom button to its onClick(View). Each lookup throws if the id is absent or the view has a
 * different class. unbind() nulls every field, then removes the button's listener through the
 * reference kept here, and throws if called a second time.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieWithdrawalDetailsActivity_ViewBinding implements Unbinder {
  private FactorieWithdrawalDetailsActivity target;

  /**
   * Kept because unbind() clears the activity's own tvSubmitLogin before it removes the listener.
   */
  private View tvSubmitLoginView;

  /**
   * Searches the window's decor view, so the layout must already be set; the activity calls
   * ButterKnife.bind right after setAbContentView.
   */
  public FactorieWithdrawalDetailsActivity_ViewBinding(FactorieWithdrawalDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FactorieWithdrawalDetailsActivity_ViewBinding(final FactorieWithdrawalDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvWithdrawalMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_money, "field 'tvWithdrawalMoney'", TextView.class);
    target.tvWithdrawalStatus = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_status, "field 'tvWithdrawalStatus'", TextView.class);
    target.tvWithdrawalRemarks = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_remarks, "field 'tvWithdrawalRemarks'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvTransactionNumber = Utils.findRequiredViewAsType(source, R.id.tv_transaction_number, "field 'tvTransactionNumber'", TextView.class);
    target.tvWithdrawalTitle = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_title, "field 'tvWithdrawalTitle'", TextView.class);
    // Views without a click handler use a single find-and-cast. Only the button below is looked
    // up, cast and given a listener in separate steps, so that the same View is also stored here.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.processingProgress = Utils.findRequiredViewAsType(source, R.id.processing_progress, "field 'processingProgress'", RecyclerView.class);
    target.llBankNum = Utils.findRequiredViewAsType(source, R.id.ll_bank_num, "field 'llBankNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_login, "field 'tvSubmitLogin' and method 'onClick'");
    target.tvSubmitLogin = Utils.castView(view, R.id.tv_submit_login, "field 'tvSubmitLogin'", TextView.class);
    tvSubmitLoginView = view;
    // Drops repeat clicks that arrive before the previous one has been handled, then calls onClick
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FactorieWithdrawalDetailsActivity target = this.target;
    // The local copy and null check make a second unbind() fail at once rather than act on cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first so the activity no longer holds its views; the listener is removed
    // afterwards through tvSubmitLoginView.
    target.tvWithdrawalMoney = null;
    target.tvWithdrawalStatus = null;
    target.tvWithdrawalRemarks = null;
    target.tvServiceCharge = null;
    target.tvBankNum = null;
    target.tvCreateTime = null;
    target.tvTransactionNumber = null;
    target.tvWithdrawalTitle = null;
    target.scrollView = null;
    target.processingProgress = null;
    target.llBankNum = null;
    target.tvSubmitLogin = null;

    tvSubmitLoginView.setOnClickListener(null);
    tvSubmitLoginView = null;
  }
}
