/*
 * Binds the nine views of CarMarketDetailActivity: header background, logo, name, price, side
 * image, refresh layout, both web views and the exchange button. Each is looked up by id under the
 * given root, and the one-argument constructor uses the window's decor view as that root. unbind
 * nulls every field and the stored target, so the activity holds no view references afterwards.
 */
package com.milario.component.ui.find.car;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.web.GoodsDetailsWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarMarketDetailActivity_ViewBinding implements Unbinder {
  private CarMarketDetailActivity target;

  public CarMarketDetailActivity_ViewBinding(CarMarketDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarMarketDetailActivity_ViewBinding(CarMarketDetailActivity target, View source) {
    this.target = target;

    // top is bound as a plain View, so no type check is made for the header background; every
    // other lookup also checks the declared type and fails on a mismatch.
    target.top = Utils.findRequiredView(source, R.id.car_market_detail_bg, "field 'top'");
    target.logo = Utils.findRequiredViewAsType(source, R.id.car_market_detail_logo, "field 'logo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_after_name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_after_price, "field 'price'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.item_after_right_img, "field 'right'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mWebViewIntro = Utils.findRequiredViewAsType(source, R.id.car_market_detail_intro_web, "field 'mWebViewIntro'", GoodsDetailsWebView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.car_market_detail_web, "field 'mWebView'", GoodsDetailsWebView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.car_market_detail_exchange, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    CarMarketDetailActivity target = this.target;
    // A second call throws instead of clearing the fields twice, since target was nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.logo = null;
    target.name = null;
    target.price = null;
    target.right = null;
    target.mRefreshLayout = null;
    target.mWebViewIntro = null;
    target.mWebView = null;
    target.mBtnSubmit = null;
  }
}
