/*
 * Looks up SetPassWordActivity's password widget, next button, hidden password text and two tip
 * labels by id, casting each to its declared type. A debounced click on the back control goes to
 * target.back. Only the back view is stored, because it is the only one whose listener unbind must
 * remove. unbind may run once, and it then nulls the activity's bound fields.
 */
package com.milario.component.ui.mine.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.PasswordView;

public class SetPassWordActivity_ViewBinding implements Unbinder {
  private SetPassWordActivity target;

  private View view7f090d4b;

  public SetPassWordActivity_ViewBinding(SetPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPassWordActivity_ViewBinding(final SetPassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a PasswordView, so a
    // mismatched layout fails here at bind time.
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEdt, "field 'mPasswordEditText'", PasswordView.class);
    target.mTxtNext = Utils.findRequiredViewAsType(source, R.id.set_pw_next, "field 'mTxtNext'", TextView.class);
    target.mHidePw = Utils.findRequiredViewAsType(source, R.id.set_password, "field 'mHidePw'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.set_password_top_tips, "field 'top'", TextView.class);
    target.middle = Utils.findRequiredViewAsType(source, R.id.set_password_middle_tips, "field 'middle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_password_back, "method 'back'");
    view7f090d4b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SetPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordEditText = null;
    target.mTxtNext = null;
    target.mHidePw = null;
    target.top = null;
    target.middle = null;

    view7f090d4b.setOnClickListener(null);
    view7f090d4b = null;
  }
}
