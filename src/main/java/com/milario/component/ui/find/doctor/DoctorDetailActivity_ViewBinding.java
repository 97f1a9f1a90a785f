/*
 * Wires the views of the doctor detail screen into fields of a DoctorDetailActivity and later
 * clears them, following ButterKnife's Unbinder contract. Construction looks up each view by
 * resource id under a root view and assigns it to the matching activity field. unbind then nulls
 * those same fields. The binding keeps a reference to the activity until unbind, which can succeed
 * only once.
 */
package com.milario.component.ui.find.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.LabelLayoutView;
import com.milario.component.widget.SimpleRatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoctorDetailActivity_ViewBinding implements Unbinder {
  private DoctorDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs, or the required lookups below fail.
   */
  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is not found under source. The typed variants also throw when the
   * found view is not of the given class. The quoted field name only labels that error message.
   */
  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.doctor_detail_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.doctor_detail_nest, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.doctor_detail_rating_list, "field 'mRecyclerView'", RecyclerView.class);
    // Bound as a plain View, so no class check is made for this one.
    target.mLoadMoreView = Utils.findRequiredView(source, R.id.doctor_detail_load_more, "field 'mLoadMoreView'");
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.doctor_detail_name, "field 'mTxtName'", TextView.class);
    target.mTxtJob = Utils.findRequiredViewAsType(source, R.id.doctor_detail_job, "field 'mTxtJob'", TextView.class);
    target.mTxtOnlineTime = Utils.findRequiredViewAsType(source, R.id.doctor_detail_online_time, "field 'mTxtOnlineTime'", TextView.class);
    target.mTxtRate = Utils.findRequiredViewAsType(source, R.id.doctor_detail_rate, "field 'mTxtRate'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.doctor_detail_head, "field 'head'", CircleImageView.class);
    target.mCollectionIv = Utils.findRequiredViewAsType(source, R.id.doctor_detail_collection_iv, "field 'mCollectionIv'", ImageView.class);
    target.mCollectionTv = Utils.findRequiredViewAsType(source, R.id.doctor_detail_collection_tx, "field 'mCollectionTv'", TextView.class);
    target.mTxtIntro = Utils.findRequiredViewAsType(source, R.id.doctor_detail_introduce, "field 'mTxtIntro'", TextView.class);
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.doctor_detail_label, "field 'layoutView'", LabelLayoutView.class);
    target.mCollectView = Utils.findRequiredView(source, R.id.doctor_detail_collection, "field 'mCollectView'");
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.doctor_detail_rate_srb, "field 'simpleRatingBar'", SimpleRatingBar.class);
    target.mNoEvaluation = Utils.findRequiredView(source, R.id.doctor_detail_rating_no_data, "field 'mNoEvaluation'");
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field before the nulling, so a second call to
    // unbind throws IllegalStateException instead of running again.
    DoctorDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released; any use of these fields after unbind
    // sees null.
    target.mRefreshLayout = null;
    target.mNestedScrollView = null;
    target.mRecyclerView = null;
    target.mLoadMoreView = null;
    target.mTxtName = null;
    target.mTxtJob = null;
    target.mTxtOnlineTime = null;
    target.mTxtRate = null;
    target.head = null;
    target.mCollectionIv = null;
    target.mCollectionTv = null;
    target.mTxtIntro = null;
    target.layoutView = null;
    target.mCollectView = null;
    target.simpleRatingBar = null;
    target.mNoEvaluation = null;
  }
}
