/*
 * Binds the refund screen's two lists, two amount labels and submit button to the activity's
 * fields by id. Each view is required and type-checked. unbind clears all five fields and throws
 * if called twice. The submit button is bound only as a field, because the activity sets up its
 * click through RxView.
 */
package com.milario.component.ui.find.client.myorder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class ClientApplyRefundActivity_ViewBinding implements Unbinder {
  private ClientApplyRefundActivity target;

  @UiThread
  public ClientApplyRefundActivity_ViewBinding(ClientApplyRefundActivity target) {
    // Searches the whole window by default.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientApplyRefundActivity_ViewBinding(ClientApplyRefundActivity target, View source) {
    this.target = target;

    target.mRecyclerViewReason = Utils.findRequiredViewAsType(source, R.id.client_apply_refund_reason, "field 'mRecyclerViewReason'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.client_my_order_detail_goods, "field 'mRecyclerView'", RecyclerView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.refund_cash, "field 'mPrice'", TextView.class);
    target.mHuobiPrice = Utils.findRequiredViewAsType(source, R.id.refund_huobi, "field 'mHuobiPrice'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the shared reference be dropped before the fields are
    // cleared through the copy.
    ClientApplyRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewReason = null;
    target.mRecyclerView = null;
    target.mPrice = null;
    target.mHuobiPrice = null;
    target.mTvSubmit = null;
  }
}
