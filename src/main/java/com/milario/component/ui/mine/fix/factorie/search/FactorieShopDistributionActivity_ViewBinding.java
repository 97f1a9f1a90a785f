/*
 * Connects FactorieShopDistributionActivity's view fields to views found by id under a root view
 * and sends clicks on tv_select and iv_location_arrow_down to its onClick. The one-argument
 * constructor uses the window's decor view as that root. unbind undoes this by nulling the fields
 * and removing both listeners, and it may run only once.
 */
package com.milario.component.ui.mine.fix.factorie.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.milario.R;

public class FactorieShopDistributionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FactorieShopDistributionActivity target;

  /**
   * Clicked views are kept so unbind can remove their listeners.
   */
  private View tvSelectClick;

  private View arrowDownClick;

  public FactorieShopDistributionActivity_ViewBinding(FactorieShopDistributionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FactorieShopDistributionActivity_ViewBinding(FactorieShopDistributionActivity target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.m_map_view, "field 'mMapView'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectClick = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession before
    // it passes one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_arrow_down, "field 'ivLocationArrowDown' and method 'onClick'");
    target.ivLocationArrowDown = Utils.castView(view, R.id.iv_location_arrow_down, "field 'ivLocationArrowDown'", ImageView.class);
    arrowDownClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rvProvince = Utils.findRequiredViewAsType(source, R.id.rv_Province, "field 'rvProvince'", RecyclerView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FactorieShopDistributionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.tvSelect = null;
    target.ivLocationArrowDown = null;
    target.llTop = null;
    target.rvProvince = null;
    target.rvCity = null;
    target.llSelect = null;

    // Removing the listeners drops their references to the Activity.
    tvSelectClick.setOnClickListener(null);
    tvSelectClick = null;
    arrowDownClick.setOnClickListener(null);
    arrowDownClick = null;
  }
}
