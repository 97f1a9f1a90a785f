/*
 * ButterKnife binder that fills DoctorRatingActivity's indicator, refresh layout and recycler view
 * from their ids and clears them again on unbind. The one-argument constructor searches the
 * window's decor view, so the activity's content must already be set. findRequiredViewAsType
 * throws if a view is absent or of another type. A second unbind throws because target is nulled
 * on the first.
 */
package com.milario.component.ui.find.doctor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoctorRatingActivity_ViewBinding implements Unbinder {
  private DoctorRatingActivity target;

  public DoctorRatingActivity_ViewBinding(DoctorRatingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorRatingActivity_ViewBinding(DoctorRatingActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.doctor_rating_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.doctor_rating_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.doctor_rating_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DoctorRatingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
