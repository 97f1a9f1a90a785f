/*
 * Binds CreditActivity's refresh layout and recycler view by ID, and routes clicks on the
 * credit_submit view to its click method. The submit view is kept in a field so unbind can remove
 * its listener. unbind also nulls the bound fields and throws if called twice.
 */
package com.milario.component.ui.find.credit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CreditActivity_ViewBinding implements Unbinder {
  private CreditActivity target;

  private View creditSubmitView;

  public CreditActivity_ViewBinding(CreditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreditActivity_ViewBinding(final CreditActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.credit_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.credit_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    creditSubmitView = Utils.findRequiredView(source, R.id.credit_submit, "method 'click'");
    // DebouncingOnClickListener drops repeated clicks that arrive too close together before it
    // calls doClick.
    creditSubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    CreditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Clearing the listener stops it from holding the activity after unbind.
    creditSubmitView.setOnClickListener(null);
    creditSubmitView = null;
  }
}
