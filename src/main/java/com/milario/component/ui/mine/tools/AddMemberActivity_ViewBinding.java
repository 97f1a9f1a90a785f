/*
 * Connects AddMemberActivity's three view fields to views in an inflated layout and releases them
 * later. The constructor looks up each id under source and assigns the result to the target; it
 * fails if a view is missing or has a different type. unbind clears the same fields.
 */
package com.milario.component.ui.mine.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddMemberActivity_ViewBinding implements Unbinder {
  private AddMemberActivity target;

  @UiThread
  public AddMemberActivity_ViewBinding(AddMemberActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is absent or of the wrong
    // type.
    target.rvAddMember = Utils.findRequiredViewAsType(source, R.id.rv_add_member, "field 'rvAddMember'", RecyclerView.class);
    target.btAddMember = Utils.findRequiredViewAsType(source, R.id.bt_add_member, "field 'btAddMember'", Button.class);
    target.authorizeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.authorize_refresh_layout, "field 'authorizeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMemberActivity target = this.target;
    // target is cleared before the fields, so a second call to unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddMember = null;
    target.btAddMember = null;
    target.authorizeRefreshLayout = null;
  }
}
