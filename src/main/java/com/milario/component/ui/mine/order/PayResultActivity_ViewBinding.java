/*
 * Looks up the views of a PayResultActivity in its layout, stores them in the activity's fields,
 * and clears them again on unbind. The single-argument constructor hands off to the two-argument
 * one with the window's decor view as the search root, so the activity's content view must already
 * be set when it runs. Each lookup throws if the id is absent or the view has another type. A
 * layout change that drops or retypes one of these ids therefore fails at binding time rather than
 * leaving a null field.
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

public class PayResultActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the same object. It is set to null on the first unbind, which is
   * how a repeated unbind is detected.
   */
  private PayResultActivity target;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message. The class argument types the
    // result and makes the lookup fail if the found view is of another type.
    target.mTxtPayResult = Utils.findRequiredViewAsType(source, R.id.pay_result_txt, "field 'mTxtPayResult'", TextView.class);
    target.mTxtPayMsg = Utils.findRequiredViewAsType(source, R.id.pay_result_msg, "field 'mTxtPayMsg'", TextView.class);
    target.mPayText = Utils.findRequiredViewAsType(source, R.id.pay_result_fail_txt, "field 'mPayText'", TextView.class);
    target.mPayLast = Utils.findRequiredViewAsType(source, R.id.pay_result_fail_last, "field 'mPayLast'", TextView.class);
    target.mTxtCountDown = Utils.findRequiredViewAsType(source, R.id.pay_result_time_down, "field 'mTxtCountDown'", CountDownTextView.class);
    target.mTxtOrderDetail = Utils.findRequiredViewAsType(source, R.id.pay_result_order_detail, "field 'mTxtOrderDetail'", TextView.class);
    target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.pay_result_right, "field 'mTxtRight'", TextView.class);
    // These ids are bound as plain View, so any view type in the layout satisfies them.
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
    // The reference is copied to a local and the field is nulled before clearing, so a second call
    // finds null and throws instead of clearing twice.
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. Keep this list in step with
    // the assignments in the constructor.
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
