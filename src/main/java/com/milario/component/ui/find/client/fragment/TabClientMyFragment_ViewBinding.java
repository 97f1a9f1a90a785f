/*
 * Wires TabClientMyFragment's four view fields and the tv_invoice tap to views looked up in a
 * given root, and undoes all of it in unbind. Each lookup fails right away when the view is
 * missing or has the wrong type, and the message names the field. Taps go through a debouncing
 * listener before they reach clickInvoice.
 */
package com.milario.component.ui.find.client.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;

public class TabClientMyFragment_ViewBinding implements Unbinder {
  private TabClientMyFragment target;

  private View tvInvoiceView;

  @UiThread
  public TabClientMyFragment_ViewBinding(final TabClientMyFragment target, View source) {
    this.target = target;

    target.goodIndicator = Utils.findRequiredViewAsType(source, R.id.good_indicator, "field 'goodIndicator'", MagicIndicator.class);
    target.orderViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'orderViewPager'", ViewPager.class);
    target.clientStatusBarHeight = Utils.findRequiredView(source, R.id.client_status_bar_height, "field 'clientStatusBarHeight'");
    target.clientLlItem = Utils.findRequiredViewAsType(source, R.id.client_ll_item, "field 'clientLlItem'", LinearLayout.class);
    View view;
    // The invoice view is stored only so that unbind can detach its listener, since the fragment
    // holds no field for it.
    view = Utils.findRequiredView(source, R.id.tv_invoice, "method 'clickInvoice'");
    tvInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInvoice(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabClientMyFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodIndicator = null;
    target.orderViewPager = null;
    target.clientStatusBarHeight = null;
    target.clientLlItem = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps it reachable.
    tvInvoiceView.setOnClickListener(null);
    tvInvoiceView = null;
  }
}
