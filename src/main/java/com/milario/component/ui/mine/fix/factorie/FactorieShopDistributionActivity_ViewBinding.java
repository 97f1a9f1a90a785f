/*
 * Fills the activity's annotated view fields from a source view, which defaults to the window's
 * decor view, and routes clicks on the label and the arrow to the activity's onClick. Every lookup
 * is required, so a missing or wrongly typed view fails while the binding is constructed. unbind
 * nulls every field, detaches both listeners, and throws if it is called a second time.
 */
package com.milario.component.ui.mine.fix.factorie;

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
  private FactorieShopDistributionActivity target;

  /**
   * The clickable views are kept so unbind can detach the listeners set on them.
   */
  private View viewTvSelect;

  private View viewIvLocationArrowDown;

  public FactorieShopDistributionActivity_ViewBinding(FactorieShopDistributionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FactorieShopDistributionActivity_ViewBinding(FactorieShopDistributionActivity target,
      View source) {
    this.target = target;

    View view;
    // The description strings only label the failure message, naming the field or method that
    // expected the view.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.m_map_view, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    viewTvSelect = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing the click on to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_arrow_down, "field 'ivLocationArrowDown' and method 'onClick'");
    target.ivLocationArrowDown = Utils.castView(view, R.id.iv_location_arrow_down, "field 'ivLocationArrowDown'", ImageView.class);
    viewIvLocationArrowDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
    // target is nulled right after this check, so a second unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.tvSelect = null;
    target.ivLocationArrowDown = null;
    target.llTop = null;
    target.rvProvince = null;
    target.rvCity = null;
    target.llSelect = null;

    viewTvSelect.setOnClickListener(null);
    viewTvSelect = null;
    viewIvLocationArrowDown.setOnClickListener(null);
    viewIvLocationArrowDown = null;
  }
}
