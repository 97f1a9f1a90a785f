/*
 * Binds the three views that DoctorRecordActivity marks with @BindView, looking each up by id
 * under a root view. unbind sets them back to null.
 */
package com.milario.component.ui.find.doctor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoctorRecordActivity_ViewBinding implements Unbinder {
  private DoctorRecordActivity target;

  @UiThread
  public DoctorRecordActivity_ViewBinding(DoctorRecordActivity target) {
    // The single-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorRecordActivity_ViewBinding(DoctorRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, naming the field
    // in its message.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.doctor_record_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.doctor_record_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.doctor_record_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorRecordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
