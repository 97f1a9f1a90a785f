/*
 * Links each bound field of FactorieNotInvoicedFragment to the view with the matching id under
 * source. It also sends clicks on the two select-all views and on the apply button to the
 * fragment's onClick. The constructor makes the links and unbind undoes them, so unbind must
 * follow a finished constructor and may run only once. ButterKnife's findRequired helpers fail
 * when an id is absent or has the wrong type, using the quoted description to name the field.
 */
package com.milario.component.ui.mine.fix.factorie.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieNotInvoicedFragment_ViewBinding implements Unbinder {
  private FactorieNotInvoicedFragment target;

  /**
   * These three references are kept so that unbind can detach the click listeners it set.
   */
  private View ivAllSelectView;

  private View tvAllSelectView;

  private View tvApplyInvoiceView;

  public FactorieNotInvoicedFragment_ViewBinding(final FactorieNotInvoicedFragment target,
      View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_all_select, "field 'ivAllSelect' and method 'onClick'");
    target.ivAllSelect = Utils.castView(view, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
    ivAllSelectView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect' and method 'onClick'");
    target.tvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
    tvAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_amount, "field 'tvInvoiceAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_invoice, "field 'tvApplyInvoice' and method 'onClick'");
    target.tvApplyInvoice = Utils.castView(view, R.id.tv_apply_invoice, "field 'tvApplyInvoice'", TextView.class);
    tvApplyInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FactorieNotInvoicedFragment target = this.target;
    // target is nulled on the first call, so a second call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
    target.llItem = null;
    target.ivAllSelect = null;
    target.tvAllSelect = null;
    target.tvInvoiceAmount = null;
    target.tvApplyInvoice = null;
    target.llBottom = null;

    // Removing the listeners drops the anonymous objects that hold the fragment, so the views no
    // longer reference it.
    ivAllSelectView.setOnClickListener(null);
    ivAllSelectView = null;
    tvAllSelectView.setOnClickListener(null);
    tvAllSelectView = null;
    tvApplyInvoiceView.setOnClickListener(null);
    tvApplyInvoiceView = null;
  }
}
