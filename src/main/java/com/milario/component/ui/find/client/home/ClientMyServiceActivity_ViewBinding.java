/*
 * Connects the activity's annotated fields to views found by id under the given root, which
 * defaults to the window's decor view, and clears those fields again in unbind. Every lookup is
 * required, so a layout lacking one of these ids fails at bind time instead of leaving a null
 * field.
 */
package com.milario.component.ui.find.client.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientMyServiceActivity_ViewBinding implements Unbinder {
  private ClientMyServiceActivity target;

  public ClientMyServiceActivity_ViewBinding(ClientMyServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientMyServiceActivity_ViewBinding(ClientMyServiceActivity target, View source) {
    this.target = target;

    target.rvClientData = Utils.findRequiredViewAsType(source, R.id.rv_client_data, "field 'rvClientData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_submit = Utils.findRequiredView(source, R.id.ll_submit, "field 'll_submit'");
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    ClientMyServiceActivity target = this.target;
    // unbind works once; a second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClientData = null;
    target.refreshLayout = null;
    target.ll_submit = null;
    target.tv_submit = null;
  }
}
