/*
 * Binds the four views of a BindPhoneActivity and attaches a click handler to the "get code" view
 * only. The "next" view is only bound as a field, because its clicks go through an Rx stream in
 * the activity. unbind() clears the fields and the single listener, and throws if called twice.
 */
package com.milario.component.ui.mine.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View getCodeView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_bind_sms, "field 'mEtCode'", EditText.class);
    // A single lookup serves both the field and the click handler. castView then checks that the
    // view is a TextView before storing it.
    view = Utils.findRequiredView(source, R.id.bind_get_sms, "field 'mTxtGetCode' and method 'click'");
    target.mTxtGetCode = Utils.castView(view, R.id.bind_get_sms, "field 'mTxtGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // No listener is attached here, because the activity handles clicks on this view with
    // RxView.clicks.
    target.mTxtNext = Utils.findRequiredViewAsType(source, R.id.bind_phone_next, "field 'mTxtNext'", TextView.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTxtGetCode = null;
    target.mTxtNext = null;

    // Only the "get code" view received a listener, so it is the only one to detach.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
  }
}
