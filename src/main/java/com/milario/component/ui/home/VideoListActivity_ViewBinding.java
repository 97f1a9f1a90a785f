/*
 * Connects VideoListActivity's bound fields and click methods to views under a given root, and
 * undoes this in unbind. The constructor looks up each view by id, casting it where a type is
 * needed. It wires the search and back views to toSearch and click through debouncing listeners.
 * unbind nulls the same fields and detaches those listeners.
 */
package com.milario.component.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.banner.MZBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View fragmentIntroSearchView;

  private View videoDetailBaseBackView;

  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity target) {
    // Binding to an activity uses its window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.introduce_banner, "field 'mMZBanner'", MZBannerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.intro_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.intro_scrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTopImgBg = Utils.findRequiredView(source, R.id.fragment_intro_bg, "field 'mTopImgBg'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_introduce_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_intro_search, "method 'toSearch'");
    fragmentIntroSearchView = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_detail_base_back, "method 'click'");
    videoDetailBaseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListActivity target = this.target;
    // A second unbind is rejected, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listeners stops this binding and the views from holding on to
    // the activity.
    target.mMZBanner = null;
    target.mRefreshLayout = null;
    target.mNestedScrollView = null;
    target.mTopImgBg = null;
    target.mRecyclerView = null;

    fragmentIntroSearchView.setOnClickListener(null);
    fragmentIntroSearchView = null;
    videoDetailBaseBackView.setOnClickListener(null);
    videoDetailBaseBackView = null;
  }
}
