/*
 * Binds the six @BindView fields of MarketingFourActivity, including the mask view and the two
 * dropdown widgets, and clears them on unbind. findRequiredViewAsType and findRequiredView throw
 * if an id is absent, and the error names the field. Fields are nulled on unbind, so code that
 * runs afterwards, such as a late tab click, must check for null, as the activity's navigator
 * callback does for dataViewPager.
 */
package com.milario.component.ui.home.market.four;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.common.widget.dropmenu.view.DropdownButton;
import com.milario.common.widget.dropmenu.view.DropdownColumnView;
import com.milario.component.widget.magicIndicator.MagicIndicator;

public class MarketingFourActivity_ViewBinding implements Unbinder {
  private MarketingFourActivity target;

  @UiThread
  public MarketingFourActivity_ViewBinding(MarketingFourActivity target) {
    // Searches from the window's decor view, so setAbContentView must run before ButterKnife.bind
    // in initViews.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingFourActivity_ViewBinding(MarketingFourActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.dataViewPager = Utils.findRequiredViewAsType(source, R.id.data_view_pager, "field 'dataViewPager'", ViewPager.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.btn_choose_type_pre, "field 'mTitleView'", TextView.class);
    // The mask is fetched as a plain View, so no type check applies to it.
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    // These two dropdown fields also carry @ViewInject, so ViewUtils.injectViews in the activity
    // can assign them a second time.
    target.mDropdownButton = Utils.findRequiredViewAsType(source, R.id.btn_choose_type, "field 'mDropdownButton'", DropdownButton.class);
    target.mDropdownColumnView = Utils.findRequiredViewAsType(source, R.id.dcv_down, "field 'mDropdownColumnView'", DropdownColumnView.class);
  }

  @Override
  public void unbind() {
    MarketingFourActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.dataViewPager = null;
    target.mTitleView = null;
    target.mask = null;
    target.mDropdownButton = null;
    target.mDropdownColumnView = null;
  }
}
