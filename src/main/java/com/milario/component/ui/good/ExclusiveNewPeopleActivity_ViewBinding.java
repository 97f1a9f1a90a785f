/*
 * Binds the ten view fields of ExclusiveNewPeopleActivity to views found by id under a source
 * view, and clears them again on unbind. The constructor must run before the activity touches any
 * field, and unbind may run only once, since a second call finds target already null.
 */
package com.milario.component.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.banner.MZBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExclusiveNewPeopleActivity_ViewBinding implements Unbinder {
  private ExclusiveNewPeopleActivity target;

  @UiThread
  public ExclusiveNewPeopleActivity_ViewBinding(ExclusiveNewPeopleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or the view has the wrong type, and the
    // quoted field name identifies which field in that error.
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.tvExclusive = Utils.findRequiredViewAsType(source, R.id.tv_exclusive, "field 'tvExclusive'", TextView.class);
    target.rvExclusive = Utils.findRequiredViewAsType(source, R.id.rv_exclusive, "field 'rvExclusive'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'tvEmpty'", TextView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.introduce_banner, "field 'mMZBanner'", MZBannerView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExclusiveNewPeopleActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecommend = null;
    target.rvRecommend = null;
    target.tvExclusive = null;
    target.rvExclusive = null;
    target.refreshLayout = null;
    target.llRecommend = null;
    target.llEmpty = null;
    target.tvEmpty = null;
    target.mMZBanner = null;
    target.llBanner = null;
  }
}
