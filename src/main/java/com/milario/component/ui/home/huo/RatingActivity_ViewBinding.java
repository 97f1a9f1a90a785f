/*
 * Binds RatingActivity's title bar, its own-rank row, the three ranking entries, the list and the
 * parent view to views found by id. It also attaches click handlers: the back and rule views call
 * clickTitleBar, and rate_one, rate_two and rate_three call clickView. Each lookup is required, so
 * a missing id or a view of the wrong type fails while binding. Views that get a listener are kept
 * in fields so that unbind can detach the listeners again after it has cleared every bound field
 * on the activity.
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

public class RatingActivity_ViewBinding implements Unbinder {
  private RatingActivity target;

  /**
   * This field and the four after it hold the views that got click listeners, only so that unbind
   * can remove those listeners.
   */
  private View mBackView;

  private View mRuleView;

  private View mRateOneView;

  private View mRateTwoView;

  private View mRateThreeView;

  public RatingActivity_ViewBinding(RatingActivity target) {
    // Uses the decor view as the root, so setContentView must already have run on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public RatingActivity_ViewBinding(final RatingActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the lookup fails.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.rating_base_title, "field 'mTvTitle'", TextView.class);
    // Found first as a plain View so that the same view can be cast into mIvBack and also be given
    // a listener.
    view = Utils.findRequiredView(source, R.id.rating_base_back, "field 'mIvBack' and method 'clickTitleBar'");
    target.mIvBack = Utils.castView(view, R.id.rating_base_back, "field 'mIvBack'", TextView.class);
    mBackView = view;
    // The debouncing listener suppresses a second click that arrives in quick succession, so a
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that clickTitleBar can tell back from rule by its id.
        target.clickTitleBar(p0);
      }
    });
    // Shares the clickTitleBar handler with the back view.
    view = Utils.findRequiredView(source, R.id.rating_base_right_tv, "field 'mTvRule' and method 'clickTitleBar'");
    target.mTvRule = Utils.castView(view, R.id.rating_base_right_tv, "field 'mTvRule'", TextView.class);
    mRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTitleBar(p0);
      }
    });
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.rate_magic_indicator, "field 'mIndicator'", MagicIndicator.class);
    // Bound as a plain View without a cast, since the field has no narrower type.
    target.mViewMyRank = Utils.findRequiredView(source, R.id.rate_my_rate_ll, "field 'mViewMyRank'");
    target.mHead = Utils.findRequiredViewAsType(source, R.id.rate_head, "field 'mHead'", CircleImageView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.rate_my_rank_, "field 'mTvRate'", TextView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.rate_my_rank, "field 'mTvRank'", TextView.class);
    target.mFirstIv = Utils.findRequiredViewAsType(source, R.id.rank1_image, "field 'mFirstIv'", ImageView.class);
    target.mFirstIvHead = Utils.findRequiredViewAsType(source, R.id.rank1_iv, "field 'mFirstIvHead'", CircleImageView.class);
    target.mFirstTvName = Utils.findRequiredViewAsType(source, R.id.rank1_name, "field 'mFirstTvName'", TextView.class);
    target.mFirstTvScore = Utils.findRequiredViewAsType(source, R.id.rank1_score, "field 'mFirstTvScore'", TextView.class);
    target.mSecondIv = Utils.findRequiredViewAsType(source, R.id.rank2_image, "field 'mSecondIv'", ImageView.class);
    target.mSecondIvhead = Utils.findRequiredViewAsType(source, R.id.rank2_iv, "field 'mSecondIvhead'", CircleImageView.class);
    target.mSecondTvName = Utils.findRequiredViewAsType(source, R.id.rank2_name, "field 'mSecondTvName'", TextView.class);
    target.mSecondTvScore = Utils.findRequiredViewAsType(source, R.id.rank2_score, "field 'mSecondTvScore'", TextView.class);
    target.mThirdIv = Utils.findRequiredViewAsType(source, R.id.rank3_image, "field 'mThirdIv'", ImageView.class);
    target.mThirdIvHead = Utils.findRequiredViewAsType(source, R.id.rank3_iv, "field 'mThirdIvHead'", CircleImageView.class);
    target.mThirdTvName = Utils.findRequiredViewAsType(source, R.id.rank3_name, "field 'mThirdTvName'", TextView.class);
    target.mThirdTvScore = Utils.findRequiredViewAsType(source, R.id.rank3_score, "field 'mThirdTvScore'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rate_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.content = Utils.findRequiredView(source, R.id.health_rating_parent, "field 'content'");
    // rate_one has no activity field, only a handler, so mRateOneView is the only reference kept
    // to it.
    view = Utils.findRequiredView(source, R.id.rate_one, "method 'clickView'");
    mRateOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_two, "method 'clickView'");
    mRateTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_three, "method 'clickView'");
    mRateThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RatingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mIvBack = null;
    target.mTvRule = null;
    target.mIndicator = null;
    target.mViewMyRank = null;
    target.mHead = null;
    target.mTvRate = null;
    target.mTvRank = null;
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

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous handlers.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mRuleView.setOnClickListener(null);
    mRuleView = null;
    mRateOneView.setOnClickListener(null);
    mRateOneView = null;
    mRateTwoView.setOnClickListener(null);
    mRateTwoView = null;
    mRateThreeView.setOnClickListener(null);
    mRateThreeView = null;
  }
}
