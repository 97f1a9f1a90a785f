/*
 * Binds the report list activity's refresh layout and recycler view from a root view into its
 * fields, and sets them back to null in unbind. The one-argument constructor uses the window's
 * decor view as that root.
 */
package com.milario.component.ui.find.doctor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoctorReportActivity_ViewBinding implements Unbinder {
  private DoctorReportActivity target;

  @UiThread
  public DoctorReportActivity_ViewBinding(DoctorReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorReportActivity_ViewBinding(DoctorReportActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the source view or the view has another type, so a layout
    // mismatch shows up at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.doctor_report_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.doctor_report_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorReportActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
