/*
 * Wires FactorieContractActivity's layout into its fields. The constructor looks up the WebView
 * and the two text views by id and attaches a debounced click listener on the back logo that calls
 * back. unbind clears the fields and the listener and may be called only once.
 */
package com.milario.component.ui.mine.fix.factorie.register;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieContractActivity_ViewBinding implements Unbinder {
  private FactorieContractActivity target;

  /**
   * Kept only so that unbind can remove the listener again.
   */
  private View view7f090115;

  public FactorieContractActivity_ViewBinding(FactorieContractActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieContractActivity_ViewBinding(final FactorieContractActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, using the
    // given description in the message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.tvReSign = Utils.findRequiredViewAsType(source, R.id.tv_register_re, "field 'tvReSign'", TextView.class);
    target.tvToSign = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvToSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.broker_reigster_back_logo, "method 'back'");
    view7f090115 = view;
    // The debouncing listener filters out rapid repeat clicks before they reach back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FactorieContractActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tvReSign = null;
    target.tvToSign = null;

    view7f090115.setOnClickListener(null);
    view7f090115 = null;
  }
}
