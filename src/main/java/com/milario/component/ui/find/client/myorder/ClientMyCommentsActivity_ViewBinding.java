/*
 * Wires the comments screen's ButterKnife-annotated fields to views in its layout, and clears them
 * on unbind. The constructor looks up each view by id, checks its type and stores it in the
 * activity. unbind nulls every one of those fields and can run only once.
 */
package com.milario.component.ui.find.client.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.common.widget.rating.AndRatingBar;
import com.milario.component.widget.CircleImageView;

public class ClientMyCommentsActivity_ViewBinding implements Unbinder {
  private ClientMyCommentsActivity target;

  @UiThread
  public ClientMyCommentsActivity_ViewBinding(ClientMyCommentsActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientMyCommentsActivity_ViewBinding(ClientMyCommentsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
    // name appears in that error message.
    target.ivLogoImg = Utils.findRequiredViewAsType(source, R.id.iv_logo_img, "field 'ivLogoImg'", CircleImageView.class);
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rbRating = Utils.findRequiredViewAsType(source, R.id.rb_rating, "field 'rbRating'", AndRatingBar.class);
    target.rvSelectImg = Utils.findRequiredViewAsType(source, R.id.rv_select_img, "field 'rvSelectImg'", RecyclerView.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop_appointment, "field 'llShop'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientMyCommentsActivity target = this.target;
    // A second unbind fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first, so a later call hits the check above.
    this.target = null;

    target.ivLogoImg = null;
    target.tvGoodTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.rbRating = null;
    target.rvSelectImg = null;
    target.llShop = null;
    target.ivLogo = null;
    target.tvName = null;
  }
}
