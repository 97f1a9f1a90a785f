/*
 * Binds ReturnInfoActivity's five view fields by id and routes clicks on the courier-choice view
 * to the activity's click method. Lookups use findRequiredViewAsType or findRequiredView, which
 * throw at bind time if a view is missing. unbind nulls the fields, detaches the click listener
 * and can succeed only once.
 */
package com.milario.component.ui.mine.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class ReturnInfoActivity_ViewBinding implements Unbinder {
  private ReturnInfoActivity target;

  /**
   * Holds the click-bound view, which is not a field on the activity, so unbind can remove its
   * listener.
   */
  private View view2131299429;

  @UiThread
  public ReturnInfoActivity_ViewBinding(ReturnInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnInfoActivity_ViewBinding(final ReturnInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_return_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_return_phone, "field 'mEtPhone'", EditText.class);
    target.mTxtType = Utils.findRequiredViewAsType(source, R.id.txt_return_type, "field 'mTxtType'", TextView.class);
    target.mEtNo = Utils.findRequiredViewAsType(source, R.id.et_return_no, "field 'mEtNo'", EditText.class);
    target.mTxtSubmit = Utils.findRequiredViewAsType(source, R.id.return_submit, "field 'mTxtSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_info_choose_delivery, "method 'click'");
    view2131299429 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // so rapid taps open the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtPhone = null;
    target.mTxtType = null;
    target.mEtNo = null;
    target.mTxtSubmit = null;

    // Detaching the listener drops its reference to the activity, which it captured through the
    // final target parameter.
    view2131299429.setOnClickListener(null);
    view2131299429 = null;
  }
}
