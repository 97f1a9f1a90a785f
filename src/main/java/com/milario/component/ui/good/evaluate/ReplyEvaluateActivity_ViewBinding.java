/*
 * Binds the reply-evaluation screen's views into the fields of a ReplyEvaluateActivity and
 * releases them again. The constructor looks up each required view in the source hierarchy and
 * assigns it to the activity. It also attaches a debouncing click listener to three text views,
 * all of which call the activity's single OnClick method. Those three views are kept here as well,
 * so unbind can clear their listeners after the activity's fields are nulled; unbind may run only
 * once per binding.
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

public class ReplyEvaluateActivity_ViewBinding implements Unbinder {
  private ReplyEvaluateActivity target;

  /**
   * Held apart from the activity's tvAll field so its listener can still be removed in unbind; the
   * same applies to the two fields below.
   */
  private View tvAllView;

  private View tvNewView;

  private View tvImageVideoView;

  @UiThread
  public ReplyEvaluateActivity_ViewBinding(final ReplyEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, makes the lookup throw with the quoted field
    // description in its message, so a layout mismatch fails here at bind time.
    target.rvEvaluateList = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_list, "field 'rvEvaluateList'", RecyclerView.class);
    target.evaluateRefreshLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_refresh_layout, "field 'evaluateRefreshLayout'", SmartRefreshLayout.class);
    target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rbScore'", RatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // One lookup serves both the field and the click binding, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'OnClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // Rapid repeated taps are debounced; tvAll, tvNew and tvImageVideo all reach the same handler,
    // which receives the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'OnClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_image_video, "field 'tvImageVideo' and method 'OnClick'");
    target.tvImageVideo = Utils.castView(view, R.id.tv_image_video, "field 'tvImageVideo'", TextView.class);
    tvImageVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyEvaluateActivity target = this.target;
    // target is cleared first, so a second unbind throws here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEvaluateList = null;
    target.evaluateRefreshLayout = null;
    target.rbScore = null;
    target.tvScore = null;
    target.tvAll = null;
    target.tvNew = null;
    target.tvImageVideo = null;

    // Removing the listeners drops the references the anonymous listeners hold back to the
    // activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvImageVideoView.setOnClickListener(null);
    tvImageVideoView = null;
  }
}
