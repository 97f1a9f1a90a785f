/*
 * Connects AuthorizeActivity's button, list and refresh layout fields to views found under source,
 * and clears them again on unbind. Each lookup fails at bind time if the id is missing or the view
 * has another type.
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

public class AuthorizeActivity_ViewBinding implements Unbinder {
  private AuthorizeActivity target;

  @UiThread
  public AuthorizeActivity_ViewBinding(AuthorizeActivity target, View source) {
    this.target = target;

    target.btMember = Utils.findRequiredViewAsType(source, R.id.bt_member, "field 'btMember'", Button.class);
    target.rvAuthorizeList = Utils.findRequiredViewAsType(source, R.id.rv_authorize_list, "field 'rvAuthorizeList'", RecyclerView.class);
    // The field description text is only used in the error message when this lookup fails.
    target.authorizeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.authorize_refresh_layout, "field 'authorizeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizeActivity target = this.target;
    // Nulling target first means any later unbind call throws rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btMember = null;
    target.rvAuthorizeList = null;
    target.authorizeRefreshLayout = null;
  }
}
