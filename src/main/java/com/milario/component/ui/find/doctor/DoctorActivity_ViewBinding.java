/*
 * Connects DoctorActivity's annotated fields and its tab click handler to the views in its layout,
 * and undoes that on unbind. The constructor looks up each required view by id, stores it in the
 * activity and wires the three tab labels to DoctorActivity.click. It keeps its own references to
 * those three views so that unbind can detach their listeners after clearing the activity's
 * fields.
 */
package com.milario.component.ui.find.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoctorActivity_ViewBinding implements Unbinder {
  private DoctorActivity target;

  private View introduceView;
  private View parameterView;
  private View problemView;

  @UiThread
  public DoctorActivity_ViewBinding(DoctorActivity target) {
    // When only the activity is given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorActivity_ViewBinding(final DoctorActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // A required lookup fails with an error naming the field if the id is missing or has the wrong
    // type, so dropping one of these ids breaks binding at once.
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvTitleIntroduce' and method 'click'");
    target.tvTitleIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'tvTitleIntroduce'", TextView.class);
    introduceView = view;
    // DebouncingOnClickListener filters repeated clicks before forwarding the view to click, which
    // picks the page from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parameter, "field 'tvTitleParameter' and method 'click'");
    target.tvTitleParameter = Utils.castView(view, R.id.tv_parameter, "field 'tvTitleParameter'", TextView.class);
    parameterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_problem, "field 'tvTitleProblem' and method 'click'");
    target.tvTitleProblem = Utils.castView(view, R.id.tv_problem, "field 'tvTitleProblem'", TextView.class);
    problemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.data_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvToBuy = Utils.findRequiredViewAsType(source, R.id.btn_now_buy, "field 'mTvToBuy'", TextView.class);
    target.topBg = Utils.findRequiredViewAsType(source, R.id.doctor_bg_img, "field 'topBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorActivity target = this.target;
    // target also serves as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.tvTitleIntroduce = null;
    target.tvTitleParameter = null;
    target.tvTitleProblem = null;
    target.mViewPager = null;
    target.mTvToBuy = null;
    target.topBg = null;

    // The listeners are removed so the views no longer hold the activity through the click
    // handlers.
    introduceView.setOnClickListener(null);
    introduceView = null;
    parameterView.setOnClickListener(null);
    parameterView = null;
    problemView.setOnClickListener(null);
    problemView = null;
  }
}
