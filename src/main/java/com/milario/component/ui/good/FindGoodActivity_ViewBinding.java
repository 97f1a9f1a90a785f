/*
 * Binds FindGoodActivity's back and search image views, tab indicator, pager and refresh layout by
 * id, and routes clicks on both image views to the activity's onClick. It keeps the two clickable
 * views so unbind can remove their listeners as well as clear every field; unbind works only once.
 */
package com.milario.component.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindGoodActivity_ViewBinding implements Unbinder {
  private FindGoodActivity target;

  private View viewIvBack;

  private View viewIvSearch;

  @UiThread
  public FindGoodActivity_ViewBinding(final FindGoodActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener passes clicks to onClick with the clicked view, whose id onClick
    // uses to tell back from search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.goodIndicator = Utils.findRequiredViewAsType(source, R.id.good_indicator, "field 'goodIndicator'", MagicIndicator.class);
    target.goodViewPager = Utils.findRequiredViewAsType(source, R.id.good_view_pager, "field 'goodViewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindGoodActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views whose references
    // were already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSearch = null;
    target.goodIndicator = null;
    target.goodViewPager = null;
    target.refreshLayout = null;

    // Listeners are removed so the views no longer reach the activity after unbinding.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
