/*
 * Finds ExclusiveNewPeopleActivity's image, list, refresh layout, banner and banner box by id in a
 * view tree and assigns each to the matching field of the activity. Unbind sets those fields back
 * to null and drops the reference to the activity. A binding can be unbound only once, because the
 * second call finds the target cleared and throws.
 */
package com.milario.component.ui.home.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExclusiveNewPeopleActivity_ViewBinding implements Unbinder {
  private ExclusiveNewPeopleActivity target;

  public ExclusiveNewPeopleActivity_ViewBinding(ExclusiveNewPeopleActivity target) {
    // With no explicit tree, it searches the window's decor view, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ExclusiveNewPeopleActivity_ViewBinding(ExclusiveNewPeopleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, so each of
    // the five views must exist in the layout.
    target.ivExclusive = Utils.findRequiredViewAsType(source, R.id.iv_exclusive, "field 'ivExclusive'", ImageView.class);
    target.rvExclusive = Utils.findRequiredViewAsType(source, R.id.rv_exclusive, "field 'rvExclusive'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The banner field is typed as the project's MZBannerView, so the view at introduce_banner
    // must be that class.
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.introduce_banner, "field 'mMZBanner'", com.milario.component.widget.banner.MZBannerView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExclusiveNewPeopleActivity target = this.target;
    // The activity's fields are nulled after the target reference is cleared, so a repeated unbind
    // stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExclusive = null;
    target.rvExclusive = null;
    target.refreshLayout = null;
    target.mMZBanner = null;
    target.llBanner = null;
  }
}
