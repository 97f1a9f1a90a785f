/*
 * Fills the views of a SuperValueActivity from a root view and clears them again. The constructor
 * looks up each required view by id and stores it in a field of the target. unbind() nulls those
 * same fields. unbind() may run only once, because a second call throws.
 */
package com.milario.component.ui.home.spuer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.common.widget.dropmenu.view.DropdownButton;
import com.milario.common.widget.dropmenu.view.DropdownColumnView;
import com.milario.component.widget.CountNumberView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SuperValueActivity_ViewBinding implements Unbinder {
  private SuperValueActivity target;

  /**
   * Uses the window's decor view as the root, so every id below is searched in the whole activity
   * layout.
   */
  public SuperValueActivity_ViewBinding(SuperValueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
   * names the field in that error. So the layout must contain all thirteen ids before the activity
   * can finish binding.
   */
  public SuperValueActivity_ViewBinding(SuperValueActivity target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.super_value_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_value_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.super_value_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.super_value_img, "field 'imageView'", ImageView.class);
    target.mTxtTitleMoney = Utils.findRequiredViewAsType(source, R.id.super_value_money, "field 'mTxtTitleMoney'", CountNumberView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    // llParent1, mViewChooseType and mask are found with findRequiredView and no type. The
    // activity fields must therefore accept a plain View, since no cast is checked.
    target.llParent1 = Utils.findRequiredView(source, R.id.over_sea_parent, "field 'llParent1'");
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.btn_choose_type_pre, "field 'mTitleView'", TextView.class);
    target.mViewChooseType = Utils.findRequiredView(source, R.id.btn_choose_type_p, "field 'mViewChooseType'");
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.mDropdownButton = Utils.findRequiredViewAsType(source, R.id.btn_choose_type, "field 'mDropdownButton'", DropdownButton.class);
    target.mDropdownColumnView = Utils.findRequiredViewAsType(source, R.id.dcv_down, "field 'mDropdownColumnView'", DropdownColumnView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local and the field cleared before the views are released. A repeated
    // unbind() then hits the null check and throws IllegalStateException instead of silently doing
    // nothing.
    SuperValueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the activity no longer holds its views. Add or
    // remove lines here in step with the constructor.
    target.mAppBarLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.magicIndicator = null;
    target.imageView = null;
    target.mTxtTitleMoney = null;
    target.llParent = null;
    target.llParent1 = null;
    target.mTitleView = null;
    target.mViewChooseType = null;
    target.mask = null;
    target.mDropdownButton = null;
    target.mDropdownColumnView = null;
  }
}
