/*
 * Connects WithdrawActivity's six view fields to their layout ids and clears them again. The
 * constructor fills every field from the source view, and unbind nulls them all and detaches the
 * target.
 */
package com.milario.component.ui.mine.profit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.MoneyEditText;
import com.milario.component.widget.RadioGroup;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist in the
   * activity's content.
   */
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing or
    // has another view type.
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_money, "field 'mEtMoney'", MoneyEditText.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_can_get_money, "field 'mTvMoney'", TextView.class);
    target.mTvBee = Utils.findRequiredViewAsType(source, R.id.withdraw_bee, "field 'mTvBee'", TextView.class);
    target.mTxtNext = Utils.findRequiredViewAsType(source, R.id.withdraw_next, "field 'mTxtNext'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.withdraw_sum, "field 'mRadioGroup'", RadioGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_type_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMoney = null;
    target.mTvMoney = null;
    target.mTvBee = null;
    target.mTxtNext = null;
    target.mRadioGroup = null;
    target.mRecyclerView = null;
  }
}
