/*
 * Connects ClassifyFragment's view fields to views in an inflated layout and later clears them.
 * The constructor looks up each view by id in source and assigns it to the target. unbind releases
 * the same six fields, and it can succeed only once per binding.
 */
package com.milario.component.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  @UiThread
  public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
    this.target = target;

    // Only the status bar is kept as a plain View. The other views are checked against the given
    // class, and a missing id fails with the quoted field name.
    target.mStatusView = Utils.findRequiredView(source, R.id.fragment_status_class_bar, "field 'mStatusView'");
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.mLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recycler, "field 'mLeftRecyclerView'", RecyclerView.class);
    target.mRightRecyclerView = Utils.findRequiredViewAsType(source, R.id.right_recycler, "field 'mRightRecyclerView'", RecyclerView.class);
    target.ivAdvertisement = Utils.findRequiredViewAsType(source, R.id.iv_advertisement, "field 'ivAdvertisement'", ImageView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    // A second unbind throws rather than silently doing nothing; target is cleared before the
    // fields so a repeat call fails straight away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusView = null;
    target.llData = null;
    target.mLeftRecyclerView = null;
    target.mRightRecyclerView = null;
    target.ivAdvertisement = null;
    target.viewFlipper = null;
  }
}
