/*
 * Binds the activity's seven view fields by id and routes clicks on the three filter tabs to its
 * OnClick method; unbind clears all of them. The one-argument constructor searches the window's
 * decor view, while the two-argument form takes any root view. Bindings are made once per
 * constructor call and can be cleared only once.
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

public class ReplyEvaluateActivity_ViewBinding implements Unbinder {
  private ReplyEvaluateActivity target;

  /**
   * The tab views are kept so unbind can detach their click listeners after the activity fields
   * are nulled.
   */
  private View tvAllView;

  private View tvNewView;

  private View tvImageVideoView;

  public ReplyEvaluateActivity_ViewBinding(ReplyEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplyEvaluateActivity_ViewBinding(final ReplyEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id and casts it to the field's type; the description string
    // names the field in the error if the view is missing or of the wrong type.
    target.rvEvaluateList = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_list, "field 'rvEvaluateList'", RecyclerView.class);
    target.evaluateRefreshLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_refresh_layout, "field 'evaluateRefreshLayout'", SmartRefreshLayout.class);
    target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbScore'", AndRatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'OnClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // The debouncing listener ignores rapid repeat taps before calling OnClick with the tapped
    // view.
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
    ReplyEvaluateActivity target = this.target;
    // Clearing the target first makes a second unbind fail with this exception instead of touching
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEvaluateList = null;
    target.evaluateRefreshLayout = null;
    target.rbScore = null;
    target.tvScore = null;
    target.tvAll = null;
    target.tvNew = null;
    target.tvImageVideo = null;

    // Removing the listeners drops their references to the activity, so the tab views no longer
    // call into it.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvImageVideoView.setOnClickListener(null);
    tvImageVideoView = null;
  }
}
