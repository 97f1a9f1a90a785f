/*
 * ButterKnife binder that assigns DoctorRecipeActivity's refresh layout and recycler view by id
 * and nulls them on unbind. The one-argument constructor looks the views up in the window's decor
 * view, so the content must be set first. A missing or mistyped view throws, and so does a second
 * unbind.
 */
package com.milario.component.ui.find.doctor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoctorRecipeActivity_ViewBinding implements Unbinder {
  private DoctorRecipeActivity target;

  public DoctorRecipeActivity_ViewBinding(DoctorRecipeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorRecipeActivity_ViewBinding(DoctorRecipeActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.doctor_recipe_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.doctor_recipe_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DoctorRecipeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
