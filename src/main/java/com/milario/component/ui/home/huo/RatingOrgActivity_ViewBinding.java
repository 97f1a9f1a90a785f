/*
 * Connects RatingOrgActivity's fields to views found by id under a source view, and routes clicks
 * on the back and rule labels to clickTitleBar. The constructor does every lookup at once, and the
 * Utils helpers fail if a required view is missing or has the wrong type. unbind clears those
 * fields and both click listeners, and it can run only once.
 */
package com.milario.component.ui.home.huo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.magicIndicator.MagicIndicator;

public class RatingOrgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks it first and rejects a second call.
   */
  private RatingOrgActivity target;

  /**
   * Kept so that unbind can detach the back label's click listener.
   */
  private View view7f090c07;

  /**
   * Kept so that unbind can detach the rule label's click listener.
   */
  private View view7f090c08;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's layout can be
   * found.
   */
  public RatingOrgActivity_ViewBinding(RatingOrgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable label is fetched once with findRequiredView so the same view can be cast into
   * its field and given a listener. DebouncingOnClickListener drops rapid repeat clicks before it
   * forwards to clickTitleBar.
   */
  public RatingOrgActivity_ViewBinding(final RatingOrgActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.rating_org_base_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rating_org_base_back, "field 'mIvBack' and method 'clickTitleBar'");
    target.mIvBack = Utils.castView(view, R.id.rating_org_base_back, "field 'mIvBack'", TextView.class);
    view7f090c07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickTitleBar(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_org_base_right_tv, "field 'mTvRule' and method 'clickTitleBar'");
    target.mTvRule = Utils.castView(view, R.id.rating_org_base_right_tv, "field 'mTvRule'", TextView.class);
    view7f090c08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickTitleBar(clicked);
      }
    });
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.rate_org_magic_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mFirstIv = Utils.findRequiredViewAsType(source, R.id.rank1_org_image, "field 'mFirstIv'", ImageView.class);
    target.mFirstIvHead = Utils.findRequiredViewAsType(source, R.id.rank1_org_iv, "field 'mFirstIvHead'", CircleImageView.class);
    target.mFirstTvName = Utils.findRequiredViewAsType(source, R.id.rank1_org_name, "field 'mFirstTvName'", TextView.class);
    target.mFirstTvScore = Utils.findRequiredViewAsType(source, R.id.rank1_org_score, "field 'mFirstTvScore'", TextView.class);
    target.mSecondIv = Utils.findRequiredViewAsType(source, R.id.rank2_org_image, "field 'mSecondIv'", ImageView.class);
    target.mSecondIvhead = Utils.findRequiredViewAsType(source, R.id.rank2_org_iv, "field 'mSecondIvhead'", CircleImageView.class);
    target.mSecondTvName = Utils.findRequiredViewAsType(source, R.id.rank2_org_name, "field 'mSecondTvName'", TextView.class);
    target.mSecondTvScore = Utils.findRequiredViewAsType(source, R.id.rank2_org_score, "field 'mSecondTvScore'", TextView.class);
    target.mThirdIv = Utils.findRequiredViewAsType(source, R.id.rank3_org_image, "field 'mThirdIv'", ImageView.class);
    target.mThirdIvHead = Utils.findRequiredViewAsType(source, R.id.rank3_org_iv, "field 'mThirdIvHead'", CircleImageView.class);
    target.mThirdTvName = Utils.findRequiredViewAsType(source, R.id.rank3_org_name, "field 'mThirdTvName'", TextView.class);
    target.mThirdTvScore = Utils.findRequiredViewAsType(source, R.id.rank3_org_score, "field 'mThirdTvScore'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rate_org_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up without a type check because the field is a plain View.
    target.content = Utils.findRequiredView(source, R.id.org_rating_parent, "field 'content'");
  }

  /**
   * Nulls target before anything else, so a second call throws at once. It then clears every bound
   * field and removes both click listeners, so the labels no longer call into the activity.
   */
  @Override
  public void unbind() {
    RatingOrgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvBack = null;
    target.mTvRule = null;
    target.mIndicator = null;
    target.mFirstIv = null;
    target.mFirstIvHead = null;
    target.mFirstTvName = null;
    target.mFirstTvScore = null;
    target.mSecondIv = null;
    target.mSecondIvhead = null;
    target.mSecondTvName = null;
    target.mSecondTvScore = null;
    target.mThirdIv = null;
    target.mThirdIvHead = null;
    target.mThirdTvName = null;
    target.mThirdTvScore = null;
    target.mRecyclerView = null;
    target.content = null;

    view7f090c07.setOnClickListener(null);
    view7f090c07 = null;
    view7f090c08.setOnClickListener(null);
    view7f090c08 = null;
  }
}
