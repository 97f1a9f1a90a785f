/*
 * Binds MyHealthPlanActivity's two tab buttons, refresh layout and recycler view from a source
 * view, and routes both buttons to target.click through debounced listeners. unbind clears those
 * fields and listeners and may run only once; a second call throws IllegalStateException.
 */
package com.milario.component.ui.mine.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyHealthPlanActivity_ViewBinding implements Unbinder {
  private MyHealthPlanActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View mPublishView;
  private View mLikeView;

  @UiThread
  public MyHealthPlanActivity_ViewBinding(final MyHealthPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.my_health1, "field 'mTxtPublish' and method 'click'");
    target.mTxtPublish = Utils.castView(view, R.id.my_health1, "field 'mTxtPublish'", RadioButton.class);
    mPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_health2, "field 'mTxtLike' and method 'click'");
    target.mTxtLike = Utils.castView(view, R.id.my_health2, "field 'mTxtLike'", RadioButton.class);
    mLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_health_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_health_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHealthPlanActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtPublish = null;
    target.mTxtLike = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    mPublishView.setOnClickListener(null);
    mPublishView = null;
    mLikeView.setOnClickListener(null);
    mLikeView = null;
  }
}
