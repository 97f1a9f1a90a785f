/*
 * Binds nine views from a BigRedDetailActivity layout into the activity's fields, and unbind
 * clears them again. The one-argument constructor searches the window's decor view and hands off
 * to the two-argument one, which looks up each id by type. unbind nulls the same fields and the
 * stored target, so each binding can be unbound once.
 */
package com.milario.component.ui.home.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BigRedDetailActivity_ViewBinding implements Unbinder {
  private BigRedDetailActivity target;

  public BigRedDetailActivity_ViewBinding(BigRedDetailActivity target) {
    // The decor view is the root of the whole window, so the activity's content must already be
    // set before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public BigRedDetailActivity_ViewBinding(BigRedDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class. The quoted field name is used in that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.big_red_detail_img, "field 'imageView'", ImageView.class);
    target.mGoodsTitle = Utils.findRequiredViewAsType(source, R.id.big_red_detail_manufacturer, "field 'mGoodsTitle'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.big_red_detail_price, "field 'mGoodsPrice'", TextView.class);
    target.mGoodsHuobi = Utils.findRequiredViewAsType(source, R.id.big_red_detail_huobi, "field 'mGoodsHuobi'", TextView.class);
    target.mGoodsScore = Utils.findRequiredViewAsType(source, R.id.big_red_detail_score, "field 'mGoodsScore'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.big_red_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.big_red_detail_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtAllPrice = Utils.findRequiredViewAsType(source, R.id.big_red_detail_money, "field 'mTxtAllPrice'", TextView.class);
    target.mTxtSubmit = Utils.findRequiredViewAsType(source, R.id.big_red_detail_button, "field 'mTxtSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    BigRedDetailActivity target = this.target;
    // The first unbind clears target, so a second call on the same binding always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views once they are no longer in
    // use.
    target.imageView = null;
    target.mGoodsTitle = null;
    target.mGoodsPrice = null;
    target.mGoodsHuobi = null;
    target.mGoodsScore = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTxtAllPrice = null;
    target.mTxtSubmit = null;
  }
}
