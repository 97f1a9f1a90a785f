/*
 * ButterKnife binding for TicketsActivity. The constructor looks up each required view by id under
 * the given root, casts it and stores it in the activity's fields. It also attaches debouncing
 * click listeners that route both buttons to click. unbind reverses this by nulling those fields
 * and detaching the listeners; the two button views are kept in fields so that unbind can reach
 * them.
 */
package com.milario.component.ui.mine.ticket;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TicketsActivity_ViewBinding implements Unbinder {
  private TicketsActivity target;

  private View viewTicketManager;

  private View viewTicketToOpen;

  public TicketsActivity_ViewBinding(TicketsActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set. initViews calls setAbContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public TicketsActivity_ViewBinding(final TicketsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when its id is absent from the layout, so a
    // renamed id fails at bind time.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.ticket_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mBottomView = Utils.findRequiredView(source, R.id.ticket_bottom, "field 'mBottomView'");
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.ticket_checkbox, "field 'mCheckBox'", CheckBox.class);
    target.mTxtGoodsCount = Utils.findRequiredViewAsType(source, R.id.invoice_center_count, "field 'mTxtGoodsCount'", TextView.class);
    target.mTxtGoodsPrice = Utils.findRequiredViewAsType(source, R.id.invoice_center_money, "field 'mTxtGoodsPrice'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ticket_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ticket_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ticket_manager, "method 'click'");
    viewTicketManager = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_to_open, "method 'click'");
    viewTicketToOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TicketsActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mBottomView = null;
    target.mCheckBox = null;
    target.mTxtGoodsCount = null;
    target.mTxtGoodsPrice = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    viewTicketManager.setOnClickListener(null);
    viewTicketManager = null;
    viewTicketToOpen.setOnClickListener(null);
    viewTicketToOpen = null;
  }
}
