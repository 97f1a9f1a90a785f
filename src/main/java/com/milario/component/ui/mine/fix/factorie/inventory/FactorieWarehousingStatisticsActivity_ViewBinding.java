/*
 * Binds the views of FactorieWarehousingStatisticsActivity's layout into its fields. It attaches
 * debouncing click listeners to the date header, the type panel container and the type header. All
 * three call the activity's onClick, which tells them apart by view id. The type header only gets
 * a listener and is not stored in a field. unbind clears the fields and listeners and throws if it
 * is called a second time.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieWarehousingStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind nulls it, and unbind's guard depends on that.
   */
  private FactorieWarehousingStatisticsActivity target;

  /**
   * This field and the next two keep the clickable views so unbind can remove their listeners.
   */
  private View view7f090979;

  private View view7f090cab;

  private View view7f09097b;

  public FactorieWarehousingStatisticsActivity_ViewBinding(
      FactorieWarehousingStatisticsActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieWarehousingStatisticsActivity_ViewBinding(
      final FactorieWarehousingStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The target field has type View, so the view is stored without a cast.
    view = Utils.findRequiredView(source, R.id.ll_select_date, "field 'vManagerTime' and method 'onClick'");
    target.vManagerTime = view;
    view7f090979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    target.ivManagerTime = Utils.findRequiredViewAsType(source, R.id.iv_select_date, "field 'ivManagerTime'", ImageView.class);
    target.ivArrowManager = Utils.findRequiredViewAsType(source, R.id.iv_select_type_screen, "field 'ivArrowManager'", ImageView.class);
    target.tvChooseManager = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvChooseManager'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'mViewChoose' and method 'onClick'");
    target.mViewChoose = view;
    view7f090cab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerMerchantType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRecyclerMerchantType'", RecyclerView.class);
    // Bound only for the click, so the error text names just the method.
    view = Utils.findRequiredView(source, R.id.ll_select_type, "method 'onClick'");
    view7f09097b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FactorieWarehousingStatisticsActivity target = this.target;
    // A second unbind call fails here, since target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
    target.vManagerTime = null;
    target.tvSelectDate = null;
    target.ivManagerTime = null;
    target.ivArrowManager = null;
    target.tvChooseManager = null;
    target.mViewChoose = null;
    target.mRecyclerMerchantType = null;

    // Detaching the listeners drops their references to the activity.
    view7f090979.setOnClickListener(null);
    view7f090979 = null;
    view7f090cab.setOnClickListener(null);
    view7f090cab = null;
    view7f09097b.setOnClickListener(null);
    view7f09097b = null;
  }
}
