/*
 * Connects PointsDetailActivity's view fields and click handler to its inflated layout. The
 * constructor finds each view by id under a root view, checks its type and assigns it to the
 * activity's field. It then attaches debouncing click listeners to the copy and contact views, and
 * both of them call the activity's copy method. unbind reverses all of this: it nulls every view
 * field, detaches both listeners and can succeed only once.
 */
package com.milario.component.ui.mine.exchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CircleImageView;

public class PointsDetailActivity_ViewBinding implements Unbinder {
  private PointsDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view, and likewise viewLink below.
   */
  private View viewCopy;

  private View viewLink;

  /**
   * Uses the window's decor view as the root, so it works only after the activity's layout is set;
   * initViews calls ButterKnife.bind right after setAbContentView for that reason.
   */
  public PointsDetailActivity_ViewBinding(PointsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointsDetailActivity_ViewBinding(final PointsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error. A single missing view fails the whole binding,
    // leaving later fields unassigned.
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.order_detail_iv, "field 'mIvStatus'", ImageView.class);
    target.mMainContentView = Utils.findRequiredView(source, R.id.order_detail_content, "field 'mMainContentView'");
    target.mBottomView = Utils.findRequiredView(source, R.id.order_detail_bottom, "field 'mBottomView'");
    target.mTxtOrderTitle = Utils.findRequiredViewAsType(source, R.id.order_detail_title, "field 'mTxtOrderTitle'", TextView.class);
    target.mTopLog = Utils.findRequiredViewAsType(source, R.id.order_detail_logistics, "field 'mTopLog'", TextView.class);
    target.mTopTips = Utils.findRequiredView(source, R.id.order_detail_tips, "field 'mTopTips'");
    target.mTopTxtTips = Utils.findRequiredViewAsType(source, R.id.order_detail_tips_txt, "field 'mTopTxtTips'", TextView.class);
    target.mTopTxtTips2 = Utils.findRequiredViewAsType(source, R.id.order_detail_tips_txt2, "field 'mTopTxtTips2'", TextView.class);
    target.mTipsIv = Utils.findRequiredViewAsType(source, R.id.order_detail_tips_iv, "field 'mTipsIv'", ImageView.class);
    target.mBottom1 = Utils.findRequiredViewAsType(source, R.id.order_detail_bottom1, "field 'mBottom1'", TextView.class);
    target.mBottom2 = Utils.findRequiredViewAsType(source, R.id.order_detail_bottom2, "field 'mBottom2'", TextView.class);
    target.mBottom3 = Utils.findRequiredViewAsType(source, R.id.order_detail_bottom3, "field 'mBottom3'", TextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.order_detail_name, "field 'mTxtName'", TextView.class);
    target.mTxtAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_address, "field 'mTxtAddress'", TextView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.order_merchant_logo, "field 'mLogo'", CircleImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.order_merchant_title, "field 'mTxtTitle'", TextView.class);
    target.mGoodLogo = Utils.findRequiredViewAsType(source, R.id.order_goods_logo, "field 'mGoodLogo'", ImageView.class);
    target.mTxtGoodTitle = Utils.findRequiredViewAsType(source, R.id.order_goods_title, "field 'mTxtGoodTitle'", TextView.class);
    target.mTxtGoodSpec = Utils.findRequiredViewAsType(source, R.id.order_goods_spec, "field 'mTxtGoodSpec'", TextView.class);
    target.mTxtGoodMoney = Utils.findRequiredViewAsType(source, R.id.order_goods_money, "field 'mTxtGoodMoney'", TextView.class);
    target.mTxtGoodCount = Utils.findRequiredViewAsType(source, R.id.order_goods_count, "field 'mTxtGoodCount'", TextView.class);
    target.mTxtNo = Utils.findRequiredViewAsType(source, R.id.order_detail_no, "field 'mTxtNo'", TextView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.order_detail_time, "field 'mTxtTime'", TextView.class);
    target.mTxtPayType = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_type, "field 'mTxtPayType'", TextView.class);
    target.mTxtPayScore = Utils.findRequiredViewAsType(source, R.id.order_detail_all_money, "field 'mTxtPayScore'", TextView.class);
    target.mTxtServiceMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_activity_money, "field 'mTxtServiceMoney'", TextView.class);
    target.mTxtRealMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_real_money, "field 'mTxtRealMoney'", TextView.class);
    target.mTxtRealMoneyMiddle = Utils.findRequiredViewAsType(source, R.id.order_detail_real, "field 'mTxtRealMoneyMiddle'", TextView.class);
    // The "method 'copy'" label names the handler in the error raised when this view is missing.
    view = Utils.findRequiredView(source, R.id.order_detail_copy, "method 'copy'");
    viewCopy = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a reset posted
    // to the main thread has run, so a quick double tap triggers copy only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copy(v);
      }
    });
    // The contact view reuses copy as its handler, and copy tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.order_detail_link, "method 'copy'");
    viewLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copy(v);
      }
    });
  }

  @Override
  public void unbind() {
    PointsDetailActivity target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later unbind hits the check above instead of running the
    // teardown again.
    this.target = null;

    target.mIvStatus = null;
    target.mMainContentView = null;
    target.mBottomView = null;
    target.mTxtOrderTitle = null;
    target.mTopLog = null;
    target.mTopTips = null;
    target.mTopTxtTips = null;
    target.mTopTxtTips2 = null;
    target.mTipsIv = null;
    target.mBottom1 = null;
    target.mBottom2 = null;
    target.mBottom3 = null;
    target.mTxtName = null;
    target.mTxtAddress = null;
    target.mLogo = null;
    target.mTxtTitle = null;
    target.mGoodLogo = null;
    target.mTxtGoodTitle = null;
    target.mTxtGoodSpec = null;
    target.mTxtGoodMoney = null;
    target.mTxtGoodCount = null;
    target.mTxtNo = null;
    target.mTxtTime = null;
    target.mTxtPayType = null;
    target.mTxtPayScore = null;
    target.mTxtServiceMoney = null;
    target.mTxtRealMoney = null;
    target.mTxtRealMoneyMiddle = null;

    // The anonymous listeners capture the final target parameter, so removing them stops these
    // views from keeping the activity reachable.
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewLink.setOnClickListener(null);
    viewLink = null;
  }
}
