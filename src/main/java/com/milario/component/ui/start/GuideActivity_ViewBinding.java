/*
 * Wires GuideActivity's annotated members to views under a root view. guide_btn becomes start, and
 * its debounced click listener calls click(); guide becomes mBanner. unbind clears the fields and
 * the listener, and throws IllegalStateException if called a second time.
 */
package com.milario.component.ui.start;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.banner.MZBannerView;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View guideBtnView;

  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView fails with a message naming both the field and the
    // method that need this view.
    view = Utils.findRequiredView(source, R.id.guide_btn, "field 'start' and method 'click'");
    target.start = Utils.castView(view, R.id.guide_btn, "field 'start'", Button.class);
    guideBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.guide, "field 'mBanner'", MZBannerView.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // Nulling target first marks the binding as cleared, so a repeated unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start = null;
    target.mBanner = null;

    guideBtnView.setOnClickListener(null);
    guideBtnView = null;
  }
}
