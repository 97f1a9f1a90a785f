/*
 * Connects CreditActivity's refresh layout and recycler fields to its layout and routes
 * credit_submit clicks to the activity's click method. Views are looked up by id in the source
 * view, and a missing one fails at once. unbind clears the fields, detaches the click listener and
 * drops both references. A second call throws.
 */
package com.milario.component.ui.mine.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CreditActivity_ViewBinding implements Unbinder {
  private CreditActivity target;

  /**
   * Kept so unbind can detach the listener that was attached here.
   */
  private View submitView;

  @UiThread
  public CreditActivity_ViewBinding(final CreditActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.credit_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.credit_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // This view is needed only for its click listener, so it is stored here instead of on the
    // activity.
    submitView = Utils.findRequiredView(source, R.id.credit_submit, "method 'click'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, which limits
    // double taps on the progress button.
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Detaching the listener stops the anonymous class from holding the activity after unbinding.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
