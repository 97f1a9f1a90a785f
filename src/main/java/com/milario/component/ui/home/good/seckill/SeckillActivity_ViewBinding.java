/*
 * Links SeckillActivity's seven view fields to the views with their layout ids, and clears them on
 * unbind. The constructor that takes only the activity searches the activity window's decor view.
 * Each lookup goes through findRequiredViewAsType, which fails if a view is missing or has the
 * wrong type and puts the field name in the error.
 */
package com.milario.component.ui.home.good.seckill;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CountDownTextView;
import com.milario.component.widget.adsorbent.NestedScrollLayout;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeckillActivity_ViewBinding implements Unbinder {
  private SeckillActivity target;

  public SeckillActivity_ViewBinding(SeckillActivity target) {
    // Uses the whole window's view tree as the search root, so the content view must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SeckillActivity_ViewBinding(SeckillActivity target, View source) {
    this.target = target;

    target.seckillRefreshLayout = Utils.findRequiredViewAsType(source, R.id.seckill_refresh_layout, "field 'seckillRefreshLayout'", SmartRefreshLayout.class);
    target.seckillIndicator = Utils.findRequiredViewAsType(source, R.id.seckill_indicator, "field 'seckillIndicator'", MagicIndicator.class);
    target.dataViewPager = Utils.findRequiredViewAsType(source, R.id.data_view_pager, "field 'dataViewPager'", ViewPager.class);
    target.seckillScrollView = Utils.findRequiredViewAsType(source, R.id.seckill_scrollView, "field 'seckillScrollView'", NestedScrollLayout.class);
    target.seckillBanner = Utils.findRequiredViewAsType(source, R.id.seckill_banner, "field 'seckillBanner'", MZBannerView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.count_down_text_view, "field 'countDownTextView'", CountDownTextView.class);
  }

  @Override
  public void unbind() {
    SeckillActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws here and does not
    // repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on its views; any code that runs after unbind
    // sees them as null.
    target.seckillRefreshLayout = null;
    target.seckillIndicator = null;
    target.dataViewPager = null;
    target.seckillScrollView = null;
    target.seckillBanner = null;
    target.llBanner = null;
    target.countDownTextView = null;
  }
}
