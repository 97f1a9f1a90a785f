/*
 * Connects DoctorOrderActivity's three @BindView fields to the views with those ids, and clears
 * them again on unbind; ButterKnife.bind(this) in initViews runs this class.
 */
package com.milario.component.ui.find.doctor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoctorOrderActivity_ViewBinding implements Unbinder {
  private DoctorOrderActivity target;

  public DoctorOrderActivity_ViewBinding(DoctorOrderActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorOrderActivity_ViewBinding(DoctorOrderActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted name appears in that
    // error.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.doctor_order_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.doctor_order_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.doctor_order_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DoctorOrderActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
