/*
 * Connects FixChooseIdentityActivity's two choice buttons to its onClick through debouncing
 * listeners. It keeps each view so that unbind can detach the listeners and drop the references.
 */
package com.milario.component.ui.mine.fix;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class FixChooseIdentityActivity_ViewBinding implements Unbinder {
  private FixChooseIdentityActivity target;

  private View view7f090432;

  private View view7f090431;

  public FixChooseIdentityActivity_ViewBinding(FixChooseIdentityActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FixChooseIdentityActivity_ViewBinding(final FixChooseIdentityActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so both buttons must exist in
    // it.
    view = Utils.findRequiredView(source, R.id.fix_choose_factory, "method 'onClick'");
    view7f090432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fix_choose_broker, "method 'onClick'");
    view7f090431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090432.setOnClickListener(null);
    view7f090432 = null;
    view7f090431.setOnClickListener(null);
    view7f090431 = null;
  }
}
