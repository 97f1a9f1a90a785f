/*
 * Wires FactorieVersionInformationActivity's annotated fields and its onClick method to views
 * under a root view. The one-argument constructor uses the window's decor view as the root, and
 * the two-argument one looks up the two labels and the check-updates row, storing each on the
 * target. Only the check-updates row gets a click listener, which is debounced and forwards to
 * target.onClick, and it is kept in a field so unbind can detach it. unbind nulls the target's
 * three fields and the listener, and a second call throws.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieVersionInformationActivity_ViewBinding implements Unbinder {
  private FactorieVersionInformationActivity target;

  private View viewCheckUpdates;

  @UiThread
  public FactorieVersionInformationActivity_ViewBinding(
      FactorieVersionInformationActivity target) {
    // The decor view must already hold the inflated layout, because each required lookup throws if
    // its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactorieVersionInformationActivity_ViewBinding(
      final FactorieVersionInformationActivity target, View source) {
    this.target = target;

    target.tvVersionInformation = Utils.findRequiredViewAsType(source, R.id.tv_version_information, "field 'tvVersionInformation'", TextView.class);
    target.llVersionInformation = Utils.findRequiredViewAsType(source, R.id.ll_version_information, "field 'llVersionInformation'", LinearLayout.class);
    View view;
    // The view is looked up once, then cast and stored on the target, and the same reference is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_check_updates, "field 'llCheckUpdates' and method 'onClick'");
    target.llCheckUpdates = Utils.castView(view, R.id.ll_check_updates, "field 'llCheckUpdates'", LinearLayout.class);
    viewCheckUpdates = view;
    // Debouncing drops a click that arrives while an earlier one is still being handled, so a
    // rapid double tap shows the toast once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FactorieVersionInformationActivity target = this.target;
    // Clearing target before the fields makes any later unbind fail fast instead of nulling fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionInformation = null;
    target.llVersionInformation = null;
    target.llCheckUpdates = null;

    // Detaching the listener drops its reference to the activity once the bindings are cleared.
    viewCheckUpdates.setOnClickListener(null);
    viewCheckUpdates = null;
  }
}
