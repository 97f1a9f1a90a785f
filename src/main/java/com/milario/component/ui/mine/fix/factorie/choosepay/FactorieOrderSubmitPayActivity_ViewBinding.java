/*
 * Connects FactorieOrderSubmitPayActivity's submit button to its onClick method and removes that
 * link in unbind. The activity-only constructor uses the window's decor view as the root for the
 * lookup. Taps pass through DebouncingOnClickListener, which drops rapid repeat taps before they
 * reach onClick.
 */
package com.milario.component.ui.mine.fix.factorie.choosepay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieOrderSubmitPayActivity_ViewBinding implements Unbinder {
  private FactorieOrderSubmitPayActivity target;

  private View tvSubmitLoginView;

  public FactorieOrderSubmitPayActivity_ViewBinding(FactorieOrderSubmitPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FactorieOrderSubmitPayActivity_ViewBinding(final FactorieOrderSubmitPayActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if tv_submit_login is absent from the layout; the message names the onClick method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_submit_login, "method 'onClick'");
    tvSubmitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the button's reference to the activity through the anonymous
    // click handler.
    tvSubmitLoginView.setOnClickListener(null);
    tvSubmitLoginView = null;
  }
}
