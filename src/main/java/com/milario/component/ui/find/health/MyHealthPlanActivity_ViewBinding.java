/*
 * Connects `MyHealthPlanActivity` to its layout. It looks up the two radio buttons, the refresh
 * layout and the recycler view by id, assigns them to the activity's fields, and sends clicks on
 * both buttons to `click(View)`. `unbind` undoes all of this and may be called only once.
 */
package com.milario.component.ui.find.health;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyHealthPlanActivity_ViewBinding implements Unbinder {
  private MyHealthPlanActivity target;

  /**
   * Kept so that `unbind` can detach the click listeners after the activity fields have been
   * nulled.
   */
  private View mTxtPublishView;
  private View mTxtLikeView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   * `initViews` calls `setAbContentView` before `ButterKnife.bind(this)` for this reason.
   */
  public MyHealthPlanActivity_ViewBinding(MyHealthPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyHealthPlanActivity_ViewBinding(final MyHealthPlanActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent from the layout. The message names the field and
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.my_health1, "field 'mTxtPublish' and method 'click'");
    target.mTxtPublish = Utils.castView(view, R.id.my_health1, "field 'mTxtPublish'", RadioButton.class);
    mTxtPublishView = view;
    // The debouncing listener drops rapid repeat clicks. Both buttons share `click`, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_health2, "field 'mTxtLike' and method 'click'");
    target.mTxtLike = Utils.castView(view, R.id.my_health2, "field 'mTxtLike'", RadioButton.class);
    mTxtLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_health_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_health_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * A second call throws, because `target` is set to null on the first call.
   */
  @Override
  public void unbind() {
    MyHealthPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtPublish = null;
    target.mTxtLike = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    mTxtPublishView.setOnClickListener(null);
    mTxtPublishView = null;
    mTxtLikeView.setOnClickListener(null);
    mTxtLikeView = null;
  }
}
