/*
 * Binds HealthActivity's views with ButterKnife. The constructor finds each required view by id,
 * checks its type where the field needs one, assigns it to the activity, and routes the submit
 * button's clicks to click(). unbind nulls every field, removes the listener, and throws if the
 * binding was already cleared.
 */
package com.milario.component.ui.find.health;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.subscaleview.SubsamplingScaleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthActivity_ViewBinding implements Unbinder {
  private HealthActivity target;

  /**
   * Held so unbind can still remove the submit button's listener after the activity's field has
   * been cleared.
   */
  private View view7f090538;

  @UiThread
  public HealthActivity_ViewBinding(HealthActivity target) {
    // Views are searched from the window's decor view, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthActivity_ViewBinding(final HealthActivity target, View source) {
    this.target = target;

    View view;
    target.mHealthTitle = Utils.findRequiredViewAsType(source, R.id.health_title, "field 'mHealthTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.healthy_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // These three views are stored as plain View, so no type check is made on them.
    target.mListParentView = Utils.findRequiredView(source, R.id.healthy_recycler_view_parent, "field 'mListParentView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.healthy_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewNoData = Utils.findRequiredView(source, R.id.health_empty_no_data, "field 'mViewNoData'");
    target.mImgNoPurchase = Utils.findRequiredViewAsType(source, R.id.health_empty_no_purchase, "field 'mImgNoPurchase'", SubsamplingScaleImageView.class);
    target.mEmpty = Utils.findRequiredView(source, R.id.health_empty_view, "field 'mEmpty'");
    view = Utils.findRequiredView(source, R.id.healthy_submit, "field 'mBtnSubmit' and method 'click'");
    target.mBtnSubmit = Utils.castView(view, R.id.healthy_submit, "field 'mBtnSubmit'", TextView.class);
    view7f090538 = view;
    // The debouncing listener filters taps in quick succession before they reach click().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHealthTitle = null;
    target.mRefreshLayout = null;
    target.mListParentView = null;
    target.mRecyclerView = null;
    target.mViewNoData = null;
    target.mImgNoPurchase = null;
    target.mEmpty = null;
    target.mBtnSubmit = null;

    view7f090538.setOnClickListener(null);
    view7f090538 = null;
  }
}
