/*
 * Connects GroupMainActivity's fields to the views in its layout and routes two click events to
 * its click method. The constructor finds each view by id in the given root, checks its type, and
 * assigns it to the matching activity field; a missing or mistyped view fails right there with the
 * field name in the message. The clearSearch and group_base_back views get debouncing click
 * listeners, and both views are kept so unbind can detach them. unbind nulls every field and may
 * run only once.
 */
package com.milario.component.ui.home.group;

import android.view.View;
import android.widget.EditText;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupMainActivity_ViewBinding implements Unbinder {
  private GroupMainActivity target;

  /**
   * Holds the clearSearch view so unbind can remove its click listener.
   */
  private View view7f0901b4;

  /**
   * Holds the group_base_back view so unbind can remove its click listener.
   */
  private View view7f0904db;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set, as initViews does before binding.
   */
  public GroupMainActivity_ViewBinding(GroupMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupMainActivity_ViewBinding(final GroupMainActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // One lookup serves both the ivClear field and the click listener, so the field and the
    // listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.clearSearch, "field 'ivClear' and method 'click'");
    target.ivClear = Utils.castView(view, R.id.clearSearch, "field 'ivClear'", TextView.class);
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.group_main_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_integral_list, "field 'recyclerView'", RecyclerView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_mall_banner, "field 'llBanner'", LinearLayout.class);
    target.mzBannerView = Utils.findRequiredViewAsType(source, R.id.integral_mall_banner, "field 'mzBannerView'", MZBannerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.integral_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.btn_choose_type_pre, "field 'mTitleView'", TextView.class);
    target.mViewChooseType = Utils.findRequiredView(source, R.id.btn_choose_type_p, "field 'mViewChooseType'");
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.mDropdownButton = Utils.findRequiredViewAsType(source, R.id.btn_choose_type, "field 'mDropdownButton'", DropdownButton.class);
    target.mDropdownColumnView = Utils.findRequiredViewAsType(source, R.id.dcv_down, "field 'mDropdownColumnView'", DropdownColumnView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    // This view is not stored in any activity field; it is found only to attach the back click
    // handler.
    view = Utils.findRequiredView(source, R.id.group_base_back, "method 'click'");
    view7f0904db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call fail with IllegalStateException. Removing the stored
   * listeners stops these views from calling back into the activity after unbind.
   */
  @Override
  public void unbind() {
    GroupMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.ivClear = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.llBanner = null;
    target.mzBannerView = null;
    target.magicIndicator = null;
    target.mTitleView = null;
    target.mViewChooseType = null;
    target.mask = null;
    target.mDropdownButton = null;
    target.mDropdownColumnView = null;
    target.emptyView = null;

    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f0904db.setOnClickListener(null);
    view7f0904db = null;
  }
}
