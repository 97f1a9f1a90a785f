/*
 * Binds EvaluateActivity's list, refresh layout, rating bar and four text views from a root view,
 * and routes taps on the three filter texts to the activity's OnClick. The three clickable views
 * are also kept in this object's fields so unbind can remove their listeners after clearing the
 * activity fields. A missing view id makes findRequiredView fail with a message naming the field
 * and method, so the layout must contain all seven ids.
 */
package com.milario.component.ui.home.good.evaluate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.common.widget.rating.AndRatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  private View tvAllView;

  private View tvNewView;

  private View tvImageVideoView;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // The decor view is used as the root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    target.rvEvaluateList = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_list, "field 'rvEvaluateList'", RecyclerView.class);
    target.evaluateRefreshLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_refresh_layout, "field 'evaluateRefreshLayout'", SmartRefreshLayout.class);
    target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbScore'", AndRatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'OnClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the current one has been
    // posted, so a fast double tap on a filter calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'OnClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_image_video, "field 'tvImageVideo' and method 'OnClick'");
    target.tvImageVideo = Utils.castView(view, R.id.tv_image_video, "field 'tvImageVideo'", TextView.class);
    tvImageVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // Calling unbind twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEvaluateList = null;
    target.evaluateRefreshLayout = null;
    target.rbScore = null;
    target.tvScore = null;
    target.tvAll = null;
    target.tvNew = null;
    target.tvImageVideo = null;

    // The listeners capture target, so they are removed through the views this binding kept,
    // leaving the views with no reference to the activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvImageVideoView.setOnClickListener(null);
    tvImageVideoView = null;
  }
}
