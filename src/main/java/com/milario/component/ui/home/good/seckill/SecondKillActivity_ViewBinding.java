/*
 * Binds SecondKillActivity's annotated view fields by id from a root view and wires the back
 * button to the activity's click method. Construction fills every field; unbind clears them all
 * and detaches the button listener, and it may run only once.
 */
package com.milario.component.ui.home.good.seckill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CountDownTextView;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecondKillActivity_ViewBinding implements Unbinder {
  private SecondKillActivity target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view7f090d37;

  @UiThread
  public SecondKillActivity_ViewBinding(SecondKillActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondKillActivity_ViewBinding(final SecondKillActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a layout change shows up at bind time.
    target.mStatusImg = Utils.findRequiredViewAsType(source, R.id.second_kill_top_img, "field 'mStatusImg'", ImageView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.trends_title_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.trends_coll, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.seckillBanner = Utils.findRequiredViewAsType(source, R.id.seckill_banner, "field 'seckillBanner'", MZBannerView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.mParentTop = Utils.findRequiredView(source, R.id.second_kill_top_view, "field 'mParentTop'");
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.second_kill_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.count_down_text_view, "field 'countDownTextView'", CountDownTextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.second_kill_recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.second_kill_base_back, "method 'click'");
    view7f090d37 = view;
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled, so a double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondKillActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so any later unbind hits the check above.
    this.target = null;

    target.mStatusImg = null;
    target.mAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.seckillBanner = null;
    target.llBanner = null;
    target.mParentTop = null;
    target.mIndicator = null;
    target.countDownTextView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listener keeps the button from holding a reference back to the activity.
    view7f090d37.setOnClickListener(null);
    view7f090d37 = null;
  }
}
