/*
 * Routes clicks on the tv_one_login view to BrokerOneClickLoginActivity.onClick and removes that
 * link in unbind; the activity gets no view field from this binding.
 */
package com.milario.component.ui.mine.fix.broker;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class BrokerOneClickLoginActivity_ViewBinding implements Unbinder {
  private BrokerOneClickLoginActivity target;

  private View oneLoginView;

  public BrokerOneClickLoginActivity_ViewBinding(BrokerOneClickLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrokerOneClickLoginActivity_ViewBinding(final BrokerOneClickLoginActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up only to attach the listener, with no cast, because no activity field receives this
    // view; a missing id throws.
    view = Utils.findRequiredView(source, R.id.tv_one_login, "method 'onClick'");
    oneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrokerOneClickLoginActivity target = this.target;
    // A second unbind finds target already null and throws; the first call clears target before
    // detaching the listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    oneLoginView.setOnClickListener(null);
    oneLoginView = null;
  }
}
