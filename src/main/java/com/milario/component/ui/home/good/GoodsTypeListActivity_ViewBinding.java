/*
 * Looks up each bound view of GoodsTypeListActivity by its layout id under a root view and stores
 * it in the matching activity field, then clears those fields on unbind. findRequiredView fails
 * with an error naming the field when an id is missing, so a layout lacking any of these seven ids
 * stops the bind.
 */
package com.milario.component.ui.home.good;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.common.widget.dropmenu.view.DropdownButton;
import com.milario.common.widget.dropmenu.view.DropdownColumnView;
import com.milario.component.widget.magicIndicator.MagicIndicator;

public class GoodsTypeListActivity_ViewBinding implements Unbinder {
  private GoodsTypeListActivity target;

  public GoodsTypeListActivity_ViewBinding(GoodsTypeListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsTypeListActivity_ViewBinding(GoodsTypeListActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.dataViewPager = Utils.findRequiredViewAsType(source, R.id.data_view_pager, "field 'dataViewPager'", ViewPager.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.btn_choose_type_pre, "field 'mTitleView'", TextView.class);
    target.mViewChooseType = Utils.findRequiredView(source, R.id.btn_choose_type_p, "field 'mViewChooseType'");
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.mDropdownButton = Utils.findRequiredViewAsType(source, R.id.btn_choose_type, "field 'mDropdownButton'", DropdownButton.class);
    target.mDropdownColumnView = Utils.findRequiredViewAsType(source, R.id.dcv_down, "field 'mDropdownColumnView'", DropdownColumnView.class);
  }

  @Override
  public void unbind() {
    GoodsTypeListActivity target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.dataViewPager = null;
    target.mTitleView = null;
    target.mViewChooseType = null;
    target.mask = null;
    target.mDropdownButton = null;
    target.mDropdownColumnView = null;
  }
}
