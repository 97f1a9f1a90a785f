/*
 * Binds FactorieSignActivity's four annotated fields to views found by id, and routes clicks on
 * the back logo view to target.back through a debouncing listener. The one-argument constructor
 * searches the window's decor view. unbind clears every field, detaches the listener and nulls
 * target. A second unbind call therefore throws IllegalStateException.
 */
package com.milario.component.ui.mine.fix.factorie.register;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.signature.SignatureView;

public class FactorieSignActivity_ViewBinding implements Unbinder {
  private FactorieSignActivity target;

  /**
   * This view is kept only so unbind can remove the click listener set on it.
   */
  private View view2131296533;

  public FactorieSignActivity_ViewBinding(FactorieSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FactorieSignActivity_ViewBinding(final FactorieSignActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view fails the binding instead of leaving the field null.
    target.mSignaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'mSignaturePad'", SignatureView.class);
    target.mCancelImg = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'mCancelImg'", ImageView.class);
    target.mClearButton = Utils.findRequiredViewAsType(source, R.id.clear_button, "field 'mClearButton'", ImageView.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'mSaveButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.broker_reigster_back_logo, "method 'back'");
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FactorieSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignaturePad = null;
    target.mCancelImg = null;
    target.mClearButton = null;
    target.mSaveButton = null;

    view2131296533.setOnClickListener(null);
    view2131296533 = null;
  }
}
