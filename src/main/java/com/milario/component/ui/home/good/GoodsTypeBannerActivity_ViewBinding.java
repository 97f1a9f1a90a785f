/*
 * Links the activity's view fields to the views with matching ids in its layout, and sets them
 * back to null on unbind. The activity must have set its content view first, because lookups
 * search the window's views.
 */
package com.milario.component.ui.home.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.common.widget.dropmenu.view.DropdownButton;
import com.milario.common.widget.dropmenu.view.DropdownColumnView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsTypeBannerActivity_ViewBinding implements Unbinder {
  private GoodsTypeBannerActivity target;

  public GoodsTypeBannerActivity_ViewBinding(GoodsTypeBannerActivity target) {
    // The single-argument form searches the window's decor view, so it only finds views once the
    // layout has been set, as initViews does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsTypeBannerActivity_ViewBinding(GoodsTypeBannerActivity target, View source) {
    this.target = target;

    // The required lookups throw if an id is missing or the view has another type, so a changed
    // layout fails at bind time instead of leaving a null field.
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.market_three_img, "field 'bannerImg'", ImageView.class);
    target.rlIntegralList = Utils.findRequiredViewAsType(source, R.id.rl_integral_list, "field 'rlIntegralList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.integral_mall_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.parentLayout = Utils.findRequiredView(source, R.id.ll_parent, "field 'parentLayout'");
    target.parenttitleLayout = Utils.findRequiredView(source, R.id.over_sea_parent, "field 'parenttitleLayout'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.integral_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.btn_choose_type_pre, "field 'mTitleView'", TextView.class);
    target.mViewChooseType = Utils.findRequiredView(source, R.id.btn_choose_type_p, "field 'mViewChooseType'");
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.mDropdownButton = Utils.findRequiredViewAsType(source, R.id.btn_choose_type, "field 'mDropdownButton'", DropdownButton.class);
    target.mDropdownColumnView = Utils.findRequiredViewAsType(source, R.id.dcv_down, "field 'mDropdownColumnView'", DropdownColumnView.class);
  }

  @Override
  public void unbind() {
    GoodsTypeBannerActivity target = this.target;
    // unbind works once; clearing target below makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so they can be
    // collected after unbinding.
    target.bannerImg = null;
    target.rlIntegralList = null;
    target.refreshLayout = null;
    target.parentLayout = null;
    target.parenttitleLayout = null;
    target.magicIndicator = null;
    target.mTitleView = null;
    target.mViewChooseType = null;
    target.mask = null;
    target.mDropdownButton = null;
    target.mDropdownColumnView = null;
  }
}
