/*
 * Wires HealthReportActivity to its layout. The constructor looks up each required view under a
 * root view and stores it in the activity's package-visible fields. It also attaches click
 * listeners to four views, and all four forward to the activity's single click(View) method. Those
 * four views are kept in this object's own fields so that unbind() can detach their listeners
 * later. unbind() may run only once, and it sets the activity's view fields back to null.
 */
package com.milario.component.ui.find.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class HealthReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, which is how a second unbind call is
   * detected.
   */
  private HealthReportActivity target;

  /**
   * Holds the download view so unbind() can remove its listener. The other three view fields below
   * do the same for their views.
   */
  private View view2131297591;

  private View view2131297558;

  private View view2131297561;

  private View view2131297564;

  /**
   * Searches from the window's decor view, so the activity's content must be set before this
   * constructor runs.
   */
  public HealthReportActivity_ViewBinding(HealthReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthReportActivity_ViewBinding(HealthReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from
    // source. A layout missing any of these ids therefore fails here, not later at first use.
    target.mAnalyzeReport = Utils.findRequiredView(source, R.id.health_analyze_content, "field 'mAnalyzeReport'");
    target.mIvReport = Utils.findRequiredViewAsType(source, R.id.health_analyze_img, "field 'mIvReport'", ImageView.class);
    target.mAnalyzeIntro = Utils.findRequiredView(source, R.id.health_analyze_intro_content, "field 'mAnalyzeIntro'");
    target.mIvIntro = Utils.findRequiredViewAsType(source, R.id.health_analyze_intro_img, "field 'mIvIntro'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.report_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.health_analyze_photo_img, "field 'mIvPhoto'", ImageView.class);
    // The download view is both a field and a click target. It is looked up once as a plain View,
    // cast to TextView for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.healthy_report_download, "field 'mDownload' and method 'click'");
    target.mDownload = Utils.castView(view, R.id.healthy_report_download, "field 'mDownload'", TextView.class);
    view2131297591 = view;
    // Passes the clicked view through so the activity's one click handler can tell the download,
    // analyze, intro and photo views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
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
    // This view and the next two are click targets only; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.health_analyze, "method 'click'");
    view2131297558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_analyze_intro, "method 'click'");
    view2131297561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_analyze_photo, "method 'click'");
    view2131297564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing the field lets the rest of the method keep using the
    // target after this object has released it.
    HealthReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing each listener drops the anonymous listener, which captures the target, from views
    // that may outlive the activity.
    view2131297591.setOnClickListener(null);
    view2131297591 = null;
    view2131297558.setOnClickListener(null);
    view2131297558 = null;
    view2131297561.setOnClickListener(null);
    view2131297561 = null;
    view2131297564.setOnClickListener(null);
    view2131297564 = null;
  }
}
