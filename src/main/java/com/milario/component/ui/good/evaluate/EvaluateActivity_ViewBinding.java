/*
 * Looks up the seven views of EvaluateActivity in a given source view, stores them in the
 * activity's fields, and wires the three filter tabs to the activity's OnClick through debouncing
 * listeners. unbind undoes all of this and works once only: it clears target first, so a second
 * call throws IllegalStateException.
 */
package com.milario.component.ui.good.evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  /**
   * The tab views are kept here so unbind can still detach their listeners after the activity's
   * own fields are nulled.
   */
  private View viewTvAll;

  private View viewTvNew;

  private View viewTvImageVideo;

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field in the message, if the id is
    // missing or the view has another type.
    target.rvEvaluateList = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_list, "field 'rvEvaluateList'", RecyclerView.class);
    target.evaluateRefreshLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_refresh_layout, "field 'evaluateRefreshLayout'", SmartRefreshLayout.class);
    target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rbScore'", RatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'OnClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap on a tab does not send two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'OnClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    viewTvNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_image_video, "field 'tvImageVideo' and method 'OnClick'");
    target.tvImageVideo = Utils.castView(view, R.id.tv_image_video, "field 'tvImageVideo'", TextView.class);
    viewTvImageVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // Nulling target before the fields makes any repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEvaluateList = null;
    target.evaluateRefreshLayout = null;
    target.rbScore = null;
    target.tvScore = null;
    target.tvAll = null;
    target.tvNew = null;
    target.tvImageVideo = null;

    // Removing the click listeners drops the anonymous listeners that hold the activity.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvNew.setOnClickListener(null);
    viewTvNew = null;
    viewTvImageVideo.setOnClickListener(null);
    viewTvImageVideo = null;
  }
}
