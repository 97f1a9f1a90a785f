/*
 * Binds WithdrawDetailActivity's view fields to views found under a root view and connects the
 * Done view's clicks to clickDone. unbind undoes this: it clears every field and the click
 * listener. The one-argument constructor uses the window's decor view as the root. Each lookup is
 * required, so a layout that lacks any of these ids makes construction throw.
 */
package com.milario.component.ui.mine.profit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class WithdrawDetailActivity_ViewBinding implements Unbinder {
  private WithdrawDetailActivity target;

  /**
   * Keeps the Done view so that unbind can detach its click listener.
   */
  private View view7f091158;

  @UiThread
  public WithdrawDetailActivity_ViewBinding(WithdrawDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDetailActivity_ViewBinding(final WithdrawDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.withdraw_done, "field 'mTxtDone' and method 'clickDone'");
    target.mTxtDone = Utils.castView(view, R.id.withdraw_done, "field 'mTxtDone'", TextView.class);
    view7f091158 = view;
    // The debouncing listener drops a click that comes right after another one, so clickDone, and
    // with it finish, is not triggered twice by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDone();
      }
    });
    target.mTxtMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_detail_money, "field 'mTxtMoney'", TextView.class);
    target.mTxtAccount = Utils.findRequiredViewAsType(source, R.id.withdraw_detail_account, "field 'mTxtAccount'", TextView.class);
    target.mTxtApplyTime = Utils.findRequiredViewAsType(source, R.id.withdraw_detail_apply_time, "field 'mTxtApplyTime'", TextView.class);
    target.mTxtArriveTime = Utils.findRequiredViewAsType(source, R.id.withdraw_detail_arrive_time, "field 'mTxtArriveTime'", TextView.class);
    target.mTxtServeMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_detail_service_money, "field 'mTxtServeMoney'", TextView.class);
    target.mTxtArriveMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_detail_arrive_money, "field 'mTxtArriveMoney'", TextView.class);
    target.mTxtOrderNo = Utils.findRequiredViewAsType(source, R.id.withdraw_detail_no, "field 'mTxtOrderNo'", TextView.class);
    target.mApplyView = Utils.findRequiredView(source, R.id.withdraw_detail_apply_view, "field 'mApplyView'");
    target.mArriveView = Utils.findRequiredView(source, R.id.withdraw_detail_arrive_view, "field 'mArriveView'");
    target.mServiceView = Utils.findRequiredView(source, R.id.withdraw_detail_service_money_view, "field 'mServiceView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.progress_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDetailActivity target = this.target;
    // Only the first unbind succeeds: target is nulled right away, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.mTxtDone = null;
    target.mTxtMoney = null;
    target.mTxtAccount = null;
    target.mTxtApplyTime = null;
    target.mTxtArriveTime = null;
    target.mTxtServeMoney = null;
    target.mTxtArriveMoney = null;
    target.mTxtOrderNo = null;
    target.mApplyView = null;
    target.mArriveView = null;
    target.mServiceView = null;
    target.mRecyclerView = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the Done
    // view no longer keeps the activity reachable.
    view7f091158.setOnClickListener(null);
    view7f091158 = null;
  }
}
