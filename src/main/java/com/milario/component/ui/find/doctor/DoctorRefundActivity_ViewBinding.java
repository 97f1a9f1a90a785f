/*
 * Binds DoctorRefundActivity's six views by id. It also attaches a TextWatcher to the reason field
 * that forwards each afterTextChanged to the activity's afterAmountTextChanged. unbind sets the
 * fields to null and detaches that watcher.
 */
package com.milario.component.ui.find.doctor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class DoctorRefundActivity_ViewBinding implements Unbinder {
  private DoctorRefundActivity target;

  /**
   * The reason field and its watcher are kept so that unbind can remove exactly this listener.
   */
  private View view7f09032a;

  private TextWatcher view7f09032aTextWatcher;

  @UiThread
  public DoctorRefundActivity_ViewBinding(DoctorRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorRefundActivity_ViewBinding(final DoctorRefundActivity target, View source) {
    this.target = target;

    View view;
    // Looked up first as a plain View because it serves both the field and the listener. castView
    // then checks that it is an EditText.
    view = Utils.findRequiredView(source, R.id.doctor_refund_edit, "field 'mEt' and method 'afterAmountTextChanged'");
    target.mEt = Utils.castView(view, R.id.doctor_refund_edit, "field 'mEt'", EditText.class);
    view7f09032a = view;
    view7f09032aTextWatcher = new TextWatcher() {
      // Only afterTextChanged acts; the other two callbacks are empty because TextWatcher requires
      // them.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterAmountTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(view7f09032aTextWatcher);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.doctor_refund_tv_count, "field 'mTvCount'", TextView.class);
    target.mTxtNo = Utils.findRequiredViewAsType(source, R.id.doctor_refund_no, "field 'mTxtNo'", TextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.doctor_refund_price, "field 'mTxtPrice'", TextView.class);
    target.mTxtMobile = Utils.findRequiredViewAsType(source, R.id.doctor_refund_mobile, "field 'mTxtMobile'", EditText.class);
    target.mTxtSubmit = Utils.findRequiredViewAsType(source, R.id.doctor_refund_btn, "field 'mTxtSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorRefundActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first. The watcher is then removed, so later edits no longer reach
    // the activity.
    target.mEt = null;
    target.mTvCount = null;
    target.mTxtNo = null;
    target.mTxtPrice = null;
    target.mTxtMobile = null;
    target.mTxtSubmit = null;

    ((TextView) view7f09032a).removeTextChangedListener(view7f09032aTextWatcher);
    view7f09032aTextWatcher = null;
    view7f09032a = null;
  }
}
