/*
 * ButterKnife view binding for the activity: the constructor looks up each annotated field's view
 * by id under a root view and assigns it to the activity, and unbind sets those fields back to
 * null. Because the activity calls ButterKnife.bind(this), the root is the window's decor view.
 */
package com.milario.component.ui.find.client.invoice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientInvoiceCenterActivity_ViewBinding implements Unbinder {
  private ClientInvoiceCenterActivity target;

  public ClientInvoiceCenterActivity_ViewBinding(ClientInvoiceCenterActivity target) {
    // The single-argument form binds against the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ClientInvoiceCenterActivity_ViewBinding(ClientInvoiceCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the root or the view has the wrong type, and
    // the field name is named in the error message.
    target.goodIndicator = Utils.findRequiredViewAsType(source, R.id.invoice_indicator, "field 'goodIndicator'", MagicIndicator.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.invoice_center_all_checkbox, "field 'mCheckBox'", CheckBox.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.invoice_center_count, "field 'mTvCount'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.invoice_center_money, "field 'mTvMoney'", TextView.class);
    target.mViewBottom = Utils.findRequiredView(source, R.id.invoice_center_bottom, "field 'mViewBottom'");
    target.tvToOpen = Utils.findRequiredViewAsType(source, R.id.invoice_center_apply_btn, "field 'tvToOpen'", TextView.class);
  }

  @Override
  public void unbind() {
    ClientInvoiceCenterActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodIndicator = null;
    target.refreshLayout = null;
    target.rvData = null;
    target.mCheckBox = null;
    target.mTvCount = null;
    target.mTvMoney = null;
    target.mViewBottom = null;
    target.tvToOpen = null;
  }
}
