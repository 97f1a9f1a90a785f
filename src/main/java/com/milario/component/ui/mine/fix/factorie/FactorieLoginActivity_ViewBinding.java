/*
 * Binds FactorieLoginActivity's views: the constructor finds each required view by id, stores it
 * in the target's field, and puts debouncing click listeners on the maintain-apply and we-chat
 * views that forward to target.onClick. unbind reverses this by nulling the fields and removing
 * the listeners. A second unbind call throws, because target is already null by then.
 */
package com.milario.component.ui.mine.fix.factorie;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieLoginActivity_ViewBinding implements Unbinder {
  private FactorieLoginActivity target;

  /**
   * Kept only so unbind can detach the listener set in the constructor.
   */
  private View viewMaintainApply;

  private View viewWeChat;

  public FactorieLoginActivity_ViewBinding(FactorieLoginActivity target) {
    // With no source view given, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieLoginActivity_ViewBinding(final FactorieLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.tvGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_maintain_apply, "field 'tvMaintainApply' and method 'onClick'");
    target.tvMaintainApply = Utils.castView(view, R.id.tv_maintain_apply, "field 'tvMaintainApply'", TextView.class);
    viewMaintainApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit and get-code views get no listener here; the activity attaches RxBinding click
    // streams to them.
    target.tvSubmitLogin = Utils.findRequiredViewAsType(source, R.id.tv_submit_login, "field 'tvSubmitLogin'", TextView.class);
    // This view goes into no target field, only into viewWeChat.
    view = Utils.findRequiredView(source, R.id.iv_factorie_we_chat, "method 'onClick'");
    viewWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FactorieLoginActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.tvMaintainApply = null;
    target.tvSubmitLogin = null;

    viewMaintainApply.setOnClickListener(null);
    viewMaintainApply = null;
    viewWeChat.setOnClickListener(null);
    viewWeChat = null;
  }
}
