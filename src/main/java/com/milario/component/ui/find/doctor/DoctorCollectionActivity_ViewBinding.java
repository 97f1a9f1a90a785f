/*
 * Connects DoctorCollectionActivity to its refresh layout and recycler view by looking them up by
 * id in the given root, which is the decor view when only the activity is passed. unbind clears
 * both fields again.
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

public class DoctorCollectionActivity_ViewBinding implements Unbinder {
  private DoctorCollectionActivity target;

  @UiThread
  public DoctorCollectionActivity_ViewBinding(DoctorCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorCollectionActivity_ViewBinding(DoctorCollectionActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing or the view has a
    // different type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.doctor_collection_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.doctor_collection_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorCollectionActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
