/*
 * Looks up the views of a PayResultCreditActivity in its layout, stores them in its fields, and
 * clears them again on unbind. It matches the PayResultActivity binding, except that it also binds
 * priceTitle and leaves out the person and info views. The single-argument constructor searches
 * from the window's decor view, so the content view must be set first. A missing id or a view of
 * the wrong type throws during construction.
 */
package com.milario.component.ui.mine.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CountDownTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayResultCreditActivity_ViewBinding implements Unbinder {
  /**
   * Kept only for unbind, which nulls it so that a second call throws.
   */
  private PayResultCreditActivity target;

  @UiThread
  public PayResultCreditActivity_ViewBinding(PayResultCreditActivity target) {
    // Every id in the activity's layout can be reached from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultCreditActivity_ViewBinding(PayResultCreditActivity target, View source) {
    this.target = target;

    target.mTxtPayResult = Utils.findRequiredViewAsType(source, R.id.pay_result_txt, "field 'mTxtPayResult'", TextView.class);
    target.mTxtPayMsg = Utils.findRequiredViewAsType(source, R.id.pay_result_msg, "field 'mTxtPayMsg'", TextView.class);
    target.mPayText = Utils.findRequiredViewAsType(source, R.id.pay_result_fail_txt, "field 'mPayText'", TextView.class);
    target.mPayLast = Utils.findRequiredViewAsType(source, R.id.pay_result_fail_last, "field 'mPayLast'", TextView.class);
    target.mTxtCountDown = Utils.findRequiredViewAsType(source, R.id.pay_result_time_down, "field 'mTxtCountDown'", CountDownTextView.class);
    target.mTxtOrderDetail = Utils.findRequiredViewAsType(source, R.id.pay_result_order_detail, "field 'mTxtOrderDetail'", TextView.class);
    target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.pay_result_right, "field 'mTxtRight'", TextView.class);
    // Bound as plain View, so any view type with these ids satisfies the lookup.
    target.mViewPayFail = Utils.findRequiredView(source, R.id.pay_result_fail, "field 'mViewPayFail'");
    target.mToSeeHuobi = Utils.findRequiredView(source, R.id.pay_result_huobi, "field 'mToSeeHuobi'");
    target.mToSeeScore = Utils.findRequiredView(source, R.id.pay_result_score, "field 'mToSeeScore'");
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.pay_result_name, "field 'mTxtName'", TextView.class);
    target.mTxtMobile = Utils.findRequiredViewAsType(source, R.id.pay_result_mobile, "field 'mTxtMobile'", TextView.class);
    target.mTxtAddress = Utils.findRequiredViewAsType(source, R.id.pay_result_address, "field 'mTxtAddress'", TextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.pay_result_price, "field 'mTxtPrice'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pay_result_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.pay_result_scroll, "field 'mScrollView'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_result_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mIntroView = Utils.findRequiredView(source, R.id.pay_result_intro, "field 'mIntroView'");
    // priceTitle must exist in the layout, because bindViewCredit and bindFailViewCredit write the
    // paid or payable label into it.
    target.priceTitle = Utils.findRequiredViewAsType(source, R.id.price_title, "field 'priceTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before the fields means a second unbind throws rather than repeating the
    // work.
    PayResultCreditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each assignment in the constructor has a matching null here, so a field added to one list
    // must also be added to the other.
    target.mTxtPayResult = null;
    target.mTxtPayMsg = null;
    target.mPayText = null;
    target.mPayLast = null;
    target.mTxtCountDown = null;
    target.mTxtOrderDetail = null;
    target.mTxtRight = null;
    target.mViewPayFail = null;
    target.mToSeeHuobi = null;
    target.mToSeeScore = null;
    target.mTxtName = null;
    target.mTxtMobile = null;
    target.mTxtAddress = null;
    target.mTxtPrice = null;
    target.mRefreshLayout = null;
    target.mScrollView = null;
    target.mRecyclerView = null;
    target.mIntroView = null;
    target.priceTitle = null;
  }
}
