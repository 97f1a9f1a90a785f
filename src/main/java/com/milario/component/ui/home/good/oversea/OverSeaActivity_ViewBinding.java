/*
 * Looks up the views of an OverSeaActivity layout by id and stores them in the activity's fields.
 * It also wires the back and search views to the activity's clickTitle handler through debounced
 * click listeners. The constructor does all the binding at once and unbind reverses it, nulling
 * every field it set and removing both listeners, so unbind may run only once and only after
 * construction.
 */
package com.milario.component.ui.home.good.oversea;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.common.widget.dropmenu.view.DropdownButton;
import com.milario.common.widget.dropmenu.view.DropdownColumnView;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OverSeaActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which also marks the bindings as cleared.
   */
  private OverSeaActivity target;

  /**
   * Kept only so unbind can detach this view's listener, since the activity has no field for it.
   */
  private View view847;

  private View view848;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below throw.
   */
  public OverSeaActivity_ViewBinding(OverSeaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OverSeaActivity_ViewBinding(final OverSeaActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent under source, and the typed form also throws when
    // the view is not of the given class; the quoted text names the binding in that error.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.bottomImg = Utils.findRequiredViewAsType(source, R.id.over_sea_bottom_img, "field 'bottomImg'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.over_sea_banner, "field 'bannerView'", MZBannerView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_over_sea_banner, "field 'llBanner'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    // Stored as a plain View, so no class check is made for this one.
    target.llParent1 = Utils.findRequiredView(source, R.id.over_sea_parent, "field 'llParent1'");
    target.mOverSeaTitle = Utils.findRequiredViewAsType(source, R.id.over_sea_title, "field 'mOverSeaTitle'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.over_sea_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.over_sea_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.over_sea_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.btn_choose_type_pre, "field 'mTitleView'", TextView.class);
    target.mViewChooseType = Utils.findRequiredView(source, R.id.btn_choose_type_p, "field 'mViewChooseType'");
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.mDropdownButton = Utils.findRequiredViewAsType(source, R.id.btn_choose_type, "field 'mDropdownButton'", DropdownButton.class);
    target.mDropdownColumnView = Utils.findRequiredViewAsType(source, R.id.dcv_down, "field 'mDropdownColumnView'", DropdownColumnView.class);
    view847 = Utils.findRequiredView(source, R.id.over_sea_back, "method 'clickTitle'");
    view847.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTitle(p0);
      }
    });
    // Both views forward to the same clickTitle method and pass the clicked view, so one handler
    // can serve either.
    view848 = Utils.findRequiredView(source, R.id.over_sea_search, "method 'clickTitle'");
    view848.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTitle(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the guard field be cleared first while the fields below are still
    // reset through the copy; a second call then finds null and throws.
    OverSeaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.bottomImg = null;
    target.bannerView = null;
    target.llBanner = null;
    target.llParent = null;
    target.llParent1 = null;
    target.mOverSeaTitle = null;
    target.mIndicator = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTitleView = null;
    target.mViewChooseType = null;
    target.mask = null;
    target.mDropdownButton = null;
    target.mDropdownColumnView = null;

    // Detaching the listeners drops the references to the activity that the anonymous listener
    // classes hold through these views.
    view847.setOnClickListener(null);
    view847 = null;
    view848.setOnClickListener(null);
    view848 = null;
  }
}
