/*
 * Looks up each view that IntegralMallActivity uses by its resource ID under one root view, stores
 * it in the activity's fields, and wires three clickable views to the activity's single onClick
 * handler. All work happens in the constructor, in declaration order, and the first missing or
 * wrongly typed view stops the binding with an exception. unbind reverses it: it nulls every
 * field, detaches the three click listeners, and refuses a second call.
 */
package com.milario.component.ui.home.good.integral;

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
import com.milario.component.widget.searchview.MaterialSearchView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralMallActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind nulls it and uses that as its "already
   * cleared" marker.
   */
  private IntegralMallActivity target;

  /**
   * Kept only so unbind can detach the back view's click listener; the two similar fields below
   * serve the same purpose for their views.
   */
  private View view7f0907fd;

  private View view7f090f68;

  private View view7f090862;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public IntegralMallActivity_ViewBinding(IntegralMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralMallActivity_ViewBinding(final IntegralMallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the ID is
    // absent; castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f0907fd = view;
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself on the
    // main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same onClick, so the activity must tell the back button,
        // the points text and the points icon apart by view ID.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the typed cast in one step for views that
    // need no click listener.
    target.integralMallBanner = Utils.findRequiredViewAsType(source, R.id.integral_mall_banner, "field 'integralMallBanner'", MZBannerView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_integral, "field 'tvMyIntegral' and method 'onClick'");
    target.tvMyIntegral = Utils.castView(view, R.id.tv_my_integral, "field 'tvMyIntegral'", TextView.class);
    view7f090f68 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMallBanner = Utils.findRequiredViewAsType(source, R.id.ll_mall_banner, "field 'llMallBanner'", LinearLayout.class);
    target.rlIntegralList = Utils.findRequiredViewAsType(source, R.id.rl_integral_list, "field 'rlIntegralList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.integral_mall_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.integral_magic_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.btn_choose_type_pre, "field 'mTitleView'", TextView.class);
    // Bound as a plain View with no cast, so any widget type in the layout is accepted here, as
    // for mask, titleView, bottomView and emptyView.
    target.mViewChooseType = Utils.findRequiredView(source, R.id.btn_choose_type_p, "field 'mViewChooseType'");
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.mDropdownButton = Utils.findRequiredViewAsType(source, R.id.btn_choose_type, "field 'mDropdownButton'", DropdownButton.class);
    target.mDropdownColumnView = Utils.findRequiredViewAsType(source, R.id.dcv_down, "field 'mDropdownColumnView'", DropdownColumnView.class);
    // Binds the sign-in label and then seven numbered text and image pairs, one pair per sign-in
    // slot; the layout must contain every one of them.
    target.mTxtSign = Utils.findRequiredViewAsType(source, R.id.my_score_sign_txt, "field 'mTxtSign'", TextView.class);
    target.mSign1 = Utils.findRequiredViewAsType(source, R.id.my_score_sign1, "field 'mSign1'", TextView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.my_score_image1, "field 'imageView1'", ImageView.class);
    target.mSign2 = Utils.findRequiredViewAsType(source, R.id.my_score_sign2, "field 'mSign2'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.my_score_image2, "field 'imageView2'", ImageView.class);
    target.mSign3 = Utils.findRequiredViewAsType(source, R.id.my_score_sign3, "field 'mSign3'", TextView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.my_score_image3, "field 'imageView3'", ImageView.class);
    target.mSign4 = Utils.findRequiredViewAsType(source, R.id.my_score_sign4, "field 'mSign4'", TextView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.my_score_image4, "field 'imageView4'", ImageView.class);
    target.mSign5 = Utils.findRequiredViewAsType(source, R.id.my_score_sign5, "field 'mSign5'", TextView.class);
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.my_score_image5, "field 'imageView5'", ImageView.class);
    target.mSign6 = Utils.findRequiredViewAsType(source, R.id.my_score_sign6, "field 'mSign6'", TextView.class);
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.my_score_image6, "field 'imageView6'", ImageView.class);
    target.mSign7 = Utils.findRequiredViewAsType(source, R.id.my_score_sign7, "field 'mSign7'", TextView.class);
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.my_score_image7, "field 'imageView7'", ImageView.class);
    target.ivSearchView = Utils.findRequiredViewAsType(source, R.id.integral_search, "field 'ivSearchView'", TextView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'mSearchView'", MaterialSearchView.class);
    target.titleView = Utils.findRequiredView(source, R.id.over_sea_parent, "field 'titleView'");
    target.bottomView = Utils.findRequiredView(source, R.id.ll_parent, "field 'bottomView'");
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.trends_title_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    // This view has a click binding but no field, so the only reference the binding keeps is the
    // field used by unbind.
    view = Utils.findRequiredView(source, R.id.iv_my_integral, "method 'onClick'");
    view7f090862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralMallActivity target = this.target;
    // A second unbind lands here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the target is marked unbound even if a later step throws.
    this.target = null;

    // After this point the activity's view fields are null, and any code that reads them after
    // unbind must handle that.
    target.ivBack = null;
    target.integralMallBanner = null;
    target.tvMyIntegral = null;
    target.llMallBanner = null;
    target.rlIntegralList = null;
    target.refreshLayout = null;
    target.mIndicator = null;
    target.mTitleView = null;
    target.mViewChooseType = null;
    target.mask = null;
    target.mDropdownButton = null;
    target.mDropdownColumnView = null;
    target.mTxtSign = null;
    target.mSign1 = null;
    target.imageView1 = null;
    target.mSign2 = null;
    target.imageView2 = null;
    target.mSign3 = null;
    target.imageView3 = null;
    target.mSign4 = null;
    target.imageView4 = null;
    target.mSign5 = null;
    target.imageView5 = null;
    target.mSign6 = null;
    target.imageView6 = null;
    target.mSign7 = null;
    target.imageView7 = null;
    target.ivSearchView = null;
    target.mSearchView = null;
    target.titleView = null;
    target.bottomView = null;
    target.mAppBarLayout = null;
    target.emptyView = null;

    // Removing the listeners stops the anonymous listeners, which capture the activity, from
    // calling onClick after unbinding.
    view7f0907fd.setOnClickListener(null);
    view7f0907fd = null;
    view7f090f68.setOnClickListener(null);
    view7f090f68 = null;
    view7f090862.setOnClickListener(null);
    view7f090862 = null;
  }
}
