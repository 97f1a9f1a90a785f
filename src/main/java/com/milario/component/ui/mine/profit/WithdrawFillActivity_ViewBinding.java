/*
 * Binds the nine WithdrawFillActivity view fields to their layout views and clears them again, as
 * ButterKnife.bind(this) in the activity relies on. Binding with just the activity searches its
 * window's decor view.
 */
package com.milario.component.ui.mine.profit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class WithdrawFillActivity_ViewBinding implements Unbinder {
  private WithdrawFillActivity target;

  public WithdrawFillActivity_ViewBinding(WithdrawFillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawFillActivity_ViewBinding(WithdrawFillActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails here, naming the quoted
    // field, instead of leaving a null field.
    target.mTxtTips = Utils.findRequiredViewAsType(source, R.id.fill_tips, "field 'mTxtTips'", TextView.class);
    target.bank_card_type = Utils.findRequiredView(source, R.id.bank_card_type, "field 'bank_card_type'");
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.fill_in_name, "field 'mEtName'", EditText.class);
    target.mTxtAccountTitle = Utils.findRequiredViewAsType(source, R.id.fill_in_account_title, "field 'mTxtAccountTitle'", TextView.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.fill_in_account, "field 'mEtAccount'", EditText.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.bank_card_type_line, "field 'mViewLine'");
    target.mTxtCardType = Utils.findRequiredViewAsType(source, R.id.bank_card_type_tv, "field 'mTxtCardType'", TextView.class);
    target.chooseImg = Utils.findRequiredViewAsType(source, R.id.withdraw_choose_img, "field 'chooseImg'", TextView.class);
    target.mTxtSubmit = Utils.findRequiredViewAsType(source, R.id.fill_in_next, "field 'mTxtSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawFillActivity target = this.target;
    // unbind works once: the target reference is cleared first, so a second call throws instead of
    // nulling fields on a stale activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views once unbinding
    // happens.
    target.mTxtTips = null;
    target.bank_card_type = null;
    target.mEtName = null;
    target.mTxtAccountTitle = null;
    target.mEtAccount = null;
    target.mViewLine = null;
    target.mTxtCardType = null;
    target.chooseImg = null;
    target.mTxtSubmit = null;
  }
}
