/*
 * Looks up the three views behind the activity's bound fields and assigns them; unbind later
 * clears them so the activity no longer references its views.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieInvoiceAddManageActivity_ViewBinding implements Unbinder {
  private FactorieInvoiceAddManageActivity target;

  public FactorieInvoiceAddManageActivity_ViewBinding(FactorieInvoiceAddManageActivity target) {
    // With no explicit root, the window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieInvoiceAddManageActivity_ViewBinding(FactorieInvoiceAddManageActivity target,
      View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvSendByPost = Utils.findRequiredViewAsType(source, R.id.tv_send_by_post, "field 'tvSendByPost'", TextView.class);
  }

  @Override
  public void unbind() {
    FactorieInvoiceAddManageActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
    target.tvSendByPost = null;
  }
}
