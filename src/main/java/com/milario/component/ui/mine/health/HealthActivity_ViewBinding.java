/*
 * Connects HealthActivity's bound fields and its click method to views in the given source view,
 * and undoes both in unbind.
 */
package com.milario.component.ui.mine.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HealthActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View submitView;

  @UiThread
  public HealthActivity_ViewBinding(final HealthActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // has the wrong type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.healthy_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.healthy_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtTips = Utils.findRequiredViewAsType(source, R.id.health_tips, "field 'mTxtTips'", TextView.class);
    target.mHealthTitle = Utils.findRequiredViewAsType(source, R.id.health_title, "field 'mHealthTitle'", TextView.class);
    target.mEmpty = Utils.findRequiredView(source, R.id.health_empty_view, "field 'mEmpty'");
    view = Utils.findRequiredView(source, R.id.healthy_submit, "method 'click'");
    submitView = view;
    // The debouncing listener drops clicks that follow one another too quickly, so click runs once
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTxtTips = null;
    target.mHealthTitle = null;
    target.mEmpty = null;

    // Detaching the listener stops the view from holding a reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
