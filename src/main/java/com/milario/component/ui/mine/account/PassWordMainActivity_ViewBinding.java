/*
 * Binds PassWordMainActivity's three entry views by id. A debounced click on any of them goes to
 * target.click, which branches on the clicked view's id. Each view is also kept in its own field
 * so unbind can remove its listener. unbind may run once, and it nulls both the activity's fields
 * and these references.
 */
package com.milario.component.ui.mine.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class PassWordMainActivity_ViewBinding implements Unbinder {
  private PassWordMainActivity target;

  private View view7f090b3b;

  private View view7f090b39;

  private View view7f090b3a;

  public PassWordMainActivity_ViewBinding(PassWordMainActivity target) {
    // The decor view is the lookup root, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PassWordMainActivity_ViewBinding(final PassWordMainActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout makes this call throw with the given description, rather than
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.pass_main_new, "field 'mNew' and method 'click'");
    target.mNew = view;
    view7f090b3b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_main_alter, "field 'mAlter' and method 'click'");
    target.mAlter = view;
    view7f090b39 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_main_find, "field 'mFind' and method 'click'");
    target.mFind = view;
    view7f090b3a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PassWordMainActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNew = null;
    target.mAlter = null;
    target.mFind = null;

    view7f090b3b.setOnClickListener(null);
    view7f090b3b = null;
    view7f090b39.setOnClickListener(null);
    view7f090b39 = null;
    view7f090b3a.setOnClickListener(null);
    view7f090b3a = null;
  }
}
