/*
 * Binds the number input and submit view of ClientAddCarByNumFragment, and forwards clicks on
 * iv_scan_car to its onClick; unbind clears the fields and removes that click listener.
 */
package com.milario.component.ui.find.client.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class ClientAddCarByNumFragment_ViewBinding implements Unbinder {
  private ClientAddCarByNumFragment target;

  /**
   * Keeps the iv_scan_car view so that unbind can remove its listener.
   */
  private View view7f090881;

  public ClientAddCarByNumFragment_ViewBinding(final ClientAddCarByNumFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan_car, "method 'onClick'");
    view7f090881 = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap opens a single image dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ClientAddCarByNumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarNum = null;
    target.tvSubmit = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the fragment.
    view7f090881.setOnClickListener(null);
    view7f090881 = null;
  }
}
