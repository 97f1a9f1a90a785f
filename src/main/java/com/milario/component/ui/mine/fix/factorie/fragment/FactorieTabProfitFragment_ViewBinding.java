/*
 * Binds the profit tab fragment's views by looking each id up in the source view, filling the
 * fragment's fields and attaching click listeners that all forward to the fragment's single
 * onClick. Every view that gets a listener is also kept in a private field so that unbind can
 * detach it later. The constructor is the only place bindings are made. unbind undoes them once;
 * because it clears target first, a second call throws IllegalStateException.
 */
package com.milario.component.ui.mine.fix.factorie.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieTabProfitFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, and that null is what marks the bindings as
   * already cleared.
   */
  private FactorieTabProfitFragment target;

  /**
   * Each view* field holds a view that received a click listener, kept only so unbind can remove
   * it; only total price and cumulative income are also stored in fragment fields.
   */
  private View viewTotalPrice;

  private View viewCumulativeIncome;

  private View viewExchangeHuo;

  private View viewImmediateWithdrawal;

  private View viewObviousDeal;

  private View viewInvoiceCenter;

  private View viewAddCard;

  public FactorieTabProfitFragment_ViewBinding(FactorieTabProfitFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field or
    // method in that error.
    target.mStatusBarHeight = Utils.findRequiredView(source, R.id.status_bar_height, "field 'mStatusBarHeight'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item_profit, "field 'llItem'", LinearLayout.class);
    target.rvCardList = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'rvCardList'", RecyclerView.class);
    // The local view is reused for every clickable view: it is found, cast into the fragment field
    // where there is one, remembered in a view* field, then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice' and method 'onClick'");
    target.tvTotalPrice = Utils.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    viewTotalPrice = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after an accepted one, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStaySettlement = Utils.findRequiredViewAsType(source, R.id.tv_stay_settlement, "field 'tvStaySettlement'", TextView.class);
    target.tvSpending = Utils.findRequiredViewAsType(source, R.id.tv_spending, "field 'tvSpending'", TextView.class);
    target.tvCanCarry = Utils.findRequiredViewAsType(source, R.id.tv_can_carry, "field 'tvCanCarry'", TextView.class);
    target.tvSchoolReport = Utils.findRequiredViewAsType(source, R.id.tv_school_report, "field 'tvSchoolReport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cumulative_income, "field 'ivCumulativeIncome' and method 'onClick'");
    target.ivCumulativeIncome = Utils.castView(view, R.id.iv_cumulative_income, "field 'ivCumulativeIncome'", ImageView.class);
    viewCumulativeIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the views have no fragment field and are bound only for their click; all of them
    // share onClick, which gets the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.tv_exchange_huo, "method 'onClick'");
    viewExchangeHuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_immediate_withdrawal, "method 'onClick'");
    viewImmediateWithdrawal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_obvious_deal, "method 'onClick'");
    viewObviousDeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_center, "method 'onClick'");
    viewInvoiceCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_card, "method 'onClick'");
    viewAddCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field nulled before anything is cleared, so a repeated
    // unbind fails at the null check instead of clearing twice.
    FactorieTabProfitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references into the view tree.
    target.mStatusBarHeight = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.llItem = null;
    target.rvCardList = null;
    target.tvTotalPrice = null;
    target.tvStaySettlement = null;
    target.tvSpending = null;
    target.tvCanCarry = null;
    target.tvSchoolReport = null;
    target.ivCumulativeIncome = null;

    // Each listener captures the fragment, so removing it stops the view from keeping the fragment
    // reachable.
    viewTotalPrice.setOnClickListener(null);
    viewTotalPrice = null;
    viewCumulativeIncome.setOnClickListener(null);
    viewCumulativeIncome = null;
    viewExchangeHuo.setOnClickListener(null);
    viewExchangeHuo = null;
    viewImmediateWithdrawal.setOnClickListener(null);
    viewImmediateWithdrawal = null;
    viewObviousDeal.setOnClickListener(null);
    viewObviousDeal = null;
    viewInvoiceCenter.setOnClickListener(null);
    viewInvoiceCenter = null;
    viewAddCard.setOnClickListener(null);
    viewAddCard = null;
  }
}
