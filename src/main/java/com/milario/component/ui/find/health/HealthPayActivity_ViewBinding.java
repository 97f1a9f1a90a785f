/*
 * Binds HealthPayActivity's four price and name TextViews and connects the submit view's clicks to
 * click(). unbind clears those fields and the listener, and it may run only once.
 */
package com.milario.component.ui.find.health;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class HealthPayActivity_ViewBinding implements Unbinder {
  private HealthPayActivity target;

  private View view7f090531;

  @UiThread
  public HealthPayActivity_ViewBinding(HealthPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthPayActivity_ViewBinding(final HealthPayActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtView = Utils.findRequiredViewAsType(source, R.id.health_money, "field 'mTxtView'", TextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.item_health_name, "field 'mTxtName'", TextView.class);
    target.mTxtScore = Utils.findRequiredViewAsType(source, R.id.health_pay_score, "field 'mTxtScore'", TextView.class);
    target.mTxtHuob = Utils.findRequiredViewAsType(source, R.id.health_pay_huob, "field 'mTxtHuob'", TextView.class);
    // The submit view gets no field on the activity, so this binding holds the only reference to
    // it for unbind.
    view = Utils.findRequiredView(source, R.id.health_web_submit, "method 'click'");
    view7f090531 = view;
    // The debouncing listener filters taps in quick succession, which limits repeated pay-type
    // dialogs from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthPayActivity target = this.target;
    // A null target means unbind already ran, so a second call throws rather than touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtView = null;
    target.mTxtName = null;
    target.mTxtScore = null;
    target.mTxtHuob = null;

    view7f090531.setOnClickListener(null);
    view7f090531 = null;
  }
}
