/*
 * Binds HealthReportActivity's views and sends the taps on three section headers and on the
 * download button to its click(View) method. The constructor looks up each id and throws if a view
 * is missing or has the wrong type. It keeps the four clickable views so that unbind can detach
 * their listeners. unbind nulls every bound field and listener, and it can run only once.
 */
package com.milario.component.ui.mine.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class HealthReportActivity_ViewBinding implements Unbinder {
  private HealthReportActivity target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewDownload;

  private View viewAnalyze;

  private View viewAnalyzeIntro;

  private View viewAnalyzePhoto;

  @UiThread
  public HealthReportActivity_ViewBinding(final HealthReportActivity target, View source) {
    this.target = target;

    View view;
    target.mAnalyzeReport = Utils.findRequiredView(source, R.id.health_analyze_content, "field 'mAnalyzeReport'");
    target.mIvReport = Utils.findRequiredViewAsType(source, R.id.health_analyze_img, "field 'mIvReport'", ImageView.class);
    target.mAnalyzeIntro = Utils.findRequiredView(source, R.id.health_analyze_intro_content, "field 'mAnalyzeIntro'");
    target.mIvIntro = Utils.findRequiredViewAsType(source, R.id.health_analyze_intro_img, "field 'mIvIntro'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.report_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.health_analyze_photo_img, "field 'mIvPhoto'", ImageView.class);
    // The download view is both a field and a click target, so it is looked up once and then cast;
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.healthy_report_download, "field 'mDownload' and method 'click'");
    target.mDownload = Utils.castView(view, R.id.healthy_report_download, "field 'mDownload'", TextView.class);
    viewDownload = view;
    // ButterKnife's debouncing listener ignores a repeat tap that comes in right after the first,
    // so a quick double tap on download opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same click method, which picks its action by the view's id.
        target.click(p0);
      }
    });
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.health_report_img, "field 'mIvHead'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.health_report_name, "field 'mTxtName'", TextView.class);
    target.mTxtSex = Utils.findRequiredViewAsType(source, R.id.health_report_sex, "field 'mTxtSex'", TextView.class);
    target.mTxtAge = Utils.findRequiredViewAsType(source, R.id.health_report_age, "field 'mTxtAge'", TextView.class);
    target.mTxtArea = Utils.findRequiredViewAsType(source, R.id.health_report_area, "field 'mTxtArea'", TextView.class);
    target.mTxtLink = Utils.findRequiredViewAsType(source, R.id.health_report_link, "field 'mTxtLink'", TextView.class);
    target.mTxtDevice = Utils.findRequiredViewAsType(source, R.id.health_report_device, "field 'mTxtDevice'", TextView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.health_report_time, "field 'mTxtTime'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.health_report_content, "field 'mTxtContent'", TextView.class);
    target.mTxtIntro = Utils.findRequiredViewAsType(source, R.id.health_report_intro, "field 'mTxtIntro'", TextView.class);
    // The section headers are bound only for clicks; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.health_analyze, "method 'click'");
    viewAnalyze = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_analyze_intro, "method 'click'");
    viewAnalyzeIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_analyze_photo, "method 'click'");
    viewAnalyzePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthReportActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so activity code that touches them afterwards throws.
    target.mAnalyzeReport = null;
    target.mIvReport = null;
    target.mAnalyzeIntro = null;
    target.mIvIntro = null;
    target.mRecyclerView = null;
    target.mIvPhoto = null;
    target.mDownload = null;
    target.mIvHead = null;
    target.mTxtName = null;
    target.mTxtSex = null;
    target.mTxtAge = null;
    target.mTxtArea = null;
    target.mTxtLink = null;
    target.mTxtDevice = null;
    target.mTxtTime = null;
    target.mTxtContent = null;
    target.mTxtIntro = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity after unbind.
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewAnalyze.setOnClickListener(null);
    viewAnalyze = null;
    viewAnalyzeIntro.setOnClickListener(null);
    viewAnalyzeIntro = null;
    viewAnalyzePhoto.setOnClickListener(null);
    viewAnalyzePhoto = null;
  }
}
