/*
 * Connects TabClientCarFragment's fields to views under its root view and sends taps on the
 * add-car row to onAddCar(); unbind() undoes both. There is no one-argument constructor, so the
 * caller has to pass the view to search.
 */
package com.milario.component.ui.find.client.fragment;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Finds the views of TabClientCarFragment in fragment_client_car and wires its clicks (written in the style of the
 * generated bindings).
 */
public class TabClientCarFragment_ViewBinding implements Unbinder {
  private TabClientCarFragment target;

  /**
   * Kept only so that unbind() can remove the click listener.
   */
  private View llAddMyCarView;

  @UiThread
  public TabClientCarFragment_ViewBinding(final TabClientCarFragment target, View source) {
    this.target = target;

    target.clientLlItem = Utils.findRequiredViewAsType(source, R.id.client_ll_item, "field 'clientLlItem'", LinearLayout.class);
    target.clientStatusBarHeight = Utils.findRequiredView(source, R.id.client_status_bar_height, "field 'clientStatusBarHeight'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    // ll_add_my_car is bound twice: here as the llAddCarView field and below as the click target.
    // Both refer to the same view.
    target.llAddCarView = Utils.findRequiredViewAsType(source, R.id.ll_add_my_car, "field 'llAddCarView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_add_my_car, "method 'onAddCar'");
    llAddMyCarView = view;
    // The listener is debounced, so a rapid double tap does not call onAddCar() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabClientCarFragment target = this.target;
    // A second unbind() throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clientLlItem = null;
    target.clientStatusBarHeight = null;
    target.refreshLayout = null;
    target.rvData = null;
    target.llAddCarView = null;

    // The listener is removed so the view no longer calls into the fragment after unbinding.
    llAddMyCarView.setOnClickListener(null);
    llAddMyCarView = null;
  }
}
