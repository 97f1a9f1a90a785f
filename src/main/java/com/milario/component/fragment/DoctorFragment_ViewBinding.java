/*
 * Binds DoctorFragment's web view field to the layout view with id fragment_doctor_web, failing if
 * it is missing or of another type, and clears it on unbind.
 */
package com.milario.component.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.web.GoodsDetailsWebView;

public class DoctorFragment_ViewBinding implements Unbinder {
  private DoctorFragment target;

  @UiThread
  public DoctorFragment_ViewBinding(DoctorFragment target, View source) {
    this.target = target;

    target.mGoodsDetailsWebView = Utils.findRequiredViewAsType(source, R.id.fragment_doctor_web, "field 'mGoodsDetailsWebView'", GoodsDetailsWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorFragment target = this.target;
    // Unbinding twice throws, and the target is dropped before its field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsDetailsWebView = null;
  }
}
