/*
 * Binds the views of OrderDetailActivity's detail screen into the activity's fields and hooks two
 * clickable views to its copy method. The constructor finds each view by id under a root view and
 * assigns it straight to the target field. unbind reverses this by nulling every field and
 * detaching both click listeners. The two constructors differ only in the root they use. unbind
 * may run once per binding, since it clears the stored target and rejects a second call.
 */
package com.milario.component.ui.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.CountDownTextView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept so unbind can remove the listener set on the copy view.
   */
  private View viewCopy;

  /**
   * Kept so unbind can remove the listener set on the link view, which also calls copy.
   */
  private View viewLink;

  /**
   * Binds against the whole window, so the activity's layout must already be set or the required
   * lookups fail.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it. Each lookup passes a
   * description such as "field 'mIvStatus'", which names the binding in the error raised when the
   * id is absent or the view has the wrong type.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused holder for the two clickable views, each of which is also saved in its own field.
    View view;
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.order_detail_iv, "field 'mIvStatus'", ImageView.class);
    // findRequiredView returns a plain View with no type check, so fields such as mMainContentView
    // and mBottomView can be declared as View.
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
    // The third bottom view is bound as CountDownTextView, so its layout element must be that
    // widget or the type check fails.
    target.mBottom3 = Utils.findRequiredViewAsType(source, R.id.order_detail_bottom3, "field 'mBottom3'", CountDownTextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.order_detail_name, "field 'mTxtName'", TextView.class);
    target.mTxtAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_address, "field 'mTxtAddress'", TextView.class);
    target.mTxtAlter = Utils.findRequiredViewAsType(source, R.id.order_detail_alter, "field 'mTxtAlter'", TextView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.order_merchant_logo, "field 'mLogo'", CircleImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.order_merchant_title, "field 'mTxtTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_detail_goods, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewPerson = Utils.findRequiredView(source, R.id.order_detail_person, "field 'mViewPerson'");
    target.mTxtPerson = Utils.findRequiredViewAsType(source, R.id.order_detail_person_name, "field 'mTxtPerson'", TextView.class);
    target.mTxtNo = Utils.findRequiredViewAsType(source, R.id.order_detail_no, "field 'mTxtNo'", TextView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.order_detail_time, "field 'mTxtTime'", TextView.class);
    target.mTxtPayType = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_type, "field 'mTxtPayType'", TextView.class);
    target.mTxtPayMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_all_money, "field 'mTxtPayMoney'", TextView.class);
    target.mTxtActivityMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_activity_money, "field 'mTxtActivityMoney'", TextView.class);
    target.mTxtCouponMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_coupon_money, "field 'mTxtCouponMoney'", TextView.class);
    target.mTxtHuobiMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_huob_money, "field 'mTxtHuobiMoney'", TextView.class);
    target.mTxtDeliveryMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_delivery_money, "field 'mTxtDeliveryMoney'", TextView.class);
    target.mTxtRealMoneyPre = Utils.findRequiredViewAsType(source, R.id.order_detail_price_pre, "field 'mTxtRealMoneyPre'", TextView.class);
    target.mTxtRealMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_real_money, "field 'mTxtRealMoney'", TextView.class);
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.order_detail_time_down, "field 'mCountDownView'", CountDownTextView.class);
    target.tvVerifyMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_verify_money, "field 'tvVerifyMoney'", TextView.class);
    target.mTotalPre = Utils.findRequiredViewAsType(source, R.id.order_detail_total_pre, "field 'mTotalPre'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.order_detail_total, "field 'mTotal'", TextView.class);
    target.mRealPre = Utils.findRequiredViewAsType(source, R.id.order_detail_real_pre, "field 'mRealPre'", TextView.class);
    target.mReal = Utils.findRequiredViewAsType(source, R.id.order_detail_real, "field 'mReal'", TextView.class);
    target.vGroup = Utils.findRequiredView(source, R.id.order_detail_group, "field 'vGroup'");
    target.head1 = Utils.findRequiredViewAsType(source, R.id.order_detail_group_img1, "field 'head1'", CircleImageView.class);
    target.head2 = Utils.findRequiredViewAsType(source, R.id.order_detail_group_img2, "field 'head2'", CircleImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.order_detail_group_tv, "field 'tvCount'", TextView.class);
    // The description reads "method 'copy'" because this view has no field and is bound only for
    // its click handler.
    view = Utils.findRequiredView(source, R.id.order_detail_copy, "method 'copy'");
    viewCopy = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a rapid double tap reaches copy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view on is what lets one copy method serve both the copy view and
        // the link view.
        target.copy(clicked);
      }
    });
    // Same handler as the copy view; both listeners call copy with the view that was tapped.
    view = Utils.findRequiredView(source, R.id.order_detail_link, "method 'copy'");
    viewLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.copy(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are released, so a
    // second unbind hits the null check and throws instead of running twice.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views of the bound layout.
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
    target.mTxtAlter = null;
    target.mLogo = null;
    target.mTxtTitle = null;
    target.mRecyclerView = null;
    target.mViewPerson = null;
    target.mTxtPerson = null;
    target.mTxtNo = null;
    target.mTxtTime = null;
    target.mTxtPayType = null;
    target.mTxtPayMoney = null;
    target.mTxtActivityMoney = null;
    target.mTxtCouponMoney = null;
    target.mTxtHuobiMoney = null;
    target.mTxtDeliveryMoney = null;
    target.mTxtRealMoneyPre = null;
    target.mTxtRealMoney = null;
    target.mCountDownView = null;
    target.tvVerifyMoney = null;
    target.mTotalPre = null;
    target.mTotal = null;
    target.mRealPre = null;
    target.mReal = null;
    target.vGroup = null;
    target.head1 = null;
    target.head2 = null;
    target.tvCount = null;

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // the activity.
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewLink.setOnClickListener(null);
    viewLink = null;
  }
}
