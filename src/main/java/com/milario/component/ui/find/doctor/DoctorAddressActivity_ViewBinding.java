/*
 * Connects DoctorAddressActivity to its views. The constructor looks up the refresh layout and the
 * recycler view inside the given root and wires the add button to the activity's click method;
 * unbind undoes all of this. The one-argument constructor uses the window's decor view as the
 * root.
 */
package com.milario.component.ui.find.doctor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoctorAddressActivity_ViewBinding implements Unbinder {
  private DoctorAddressActivity target;

  /**
   * Holds the add button so unbind can detach its listener.
   */
  private View view7f090091;

  @UiThread
  public DoctorAddressActivity_ViewBinding(DoctorAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorAddressActivity_ViewBinding(final DoctorAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has a
    // different type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.doctor_address_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.address_add, "method 'click'");
    view7f090091 = view;
    // DebouncingOnClickListener ignores clicks repeated in quick succession, so a single tap leads
    // to a single click call.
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
    DoctorAddressActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    view7f090091.setOnClickListener(null);
    view7f090091 = null;
  }
}
