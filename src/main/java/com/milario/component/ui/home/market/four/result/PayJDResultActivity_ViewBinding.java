/*
 * Binds the activity's annotated view fields. The constructor looks up each view id in a root view
 * and assigns it to the matching field, and unbind nulls them all again. Binding needs the layout
 * already in place, and unbind may be called only once.
 */
package com.milario.component.ui.home.market.four.result;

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

public class PayJDResultActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private PayJDResultActivity target;

  @UiThread
  public PayJDResultActivity_ViewBinding(PayJDResultActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayJDResultActivity_ViewBinding(PayJDResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message names the field.
    target.mTxtPayResult = Utils.findRequiredViewAsType(source, R.id.pay_result_txt, "field 'mTxtPayResult'", TextView.class);
    target.mTxtPayMsg = Utils.findRequiredViewAsType(source, R.id.pay_result_msg, "field 'mTxtPayMsg'", TextView.class);
    target.mPayText = Utils.findRequiredViewAsType(source, R.id.pay_result_fail_txt, "field 'mPayText'", TextView.class);
    target.mPayLast = Utils.findRequiredViewAsType(source, R.id.pay_result_fail_last, "field 'mPayLast'", TextView.class);
    target.mTxtCountDown = Utils.findRequiredViewAsType(source, R.id.pay_result_time_down, "field 'mTxtCountDown'", CountDownTextView.class);
    target.mTxtOrderDetail = Utils.findRequiredViewAsType(source, R.id.pay_result_order_detail, "field 'mTxtOrderDetail'", TextView.class);
    target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.pay_result_right, "field 'mTxtRight'", TextView.class);
    // Fields declared as plain View use findRequiredView, with no type check.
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
    target.mViewPerson = Utils.findRequiredView(source, R.id.pay_result_person_view, "field 'mViewPerson'");
    target.mTxtInfoName = Utils.findRequiredViewAsType(source, R.id.pay_result_new_name, "field 'mTxtInfoName'", TextView.class);
    target.mTxtInfoId = Utils.findRequiredViewAsType(source, R.id.pay_result_new_id, "field 'mTxtInfoId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayJDResultActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the check above catches any later call.
    this.target = null;

    // After this, every bound field reads null, so view code that runs after unbind must not use
    // them.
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
    target.mViewPerson = null;
    target.mTxtInfoName = null;
    target.mTxtInfoId = null;
  }
}
