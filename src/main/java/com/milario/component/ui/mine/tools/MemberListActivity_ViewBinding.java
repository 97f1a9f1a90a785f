/*
 * Binds the three views MemberListActivity uses into its fields and clears them again in unbind;
 * no listeners are attached here. findRequiredViewAsType throws if an id is missing under source
 * or its view has a different class, and the quoted field name appears in the message.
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

public class MemberListActivity_ViewBinding implements Unbinder {
  private MemberListActivity target;

  @UiThread
  public MemberListActivity_ViewBinding(MemberListActivity target, View source) {
    this.target = target;

    target.rvMemberList = Utils.findRequiredViewAsType(source, R.id.rv_member_list, "field 'rvMemberList'", RecyclerView.class);
    target.authorizeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.authorize_refresh_layout, "field 'authorizeRefreshLayout'", SmartRefreshLayout.class);
    target.btnAddMember = Utils.findRequiredViewAsType(source, R.id.btn_add_member, "field 'btnAddMember'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is set to null before the fields are cleared, so a second unbind finds it null and
    // throws.
    MemberListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMemberList = null;
    target.authorizeRefreshLayout = null;
    target.btnAddMember = null;
  }
}
