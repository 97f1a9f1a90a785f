/*
 * Binds the activity's annotated view fields by looking up each id in the given root view. The
 * ButterKnife helpers it calls throw when a view is missing or has the wrong type. Taps on the
 * cart area are forwarded to the activity's onClick through a debouncing listener. unbind clears
 * the fields and the listener, and a second call throws.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieApplyReplenishmentActivity_ViewBinding implements Unbinder {
  private FactorieApplyReplenishmentActivity target;

  private View rlCarView;

  @UiThread
  public FactorieApplyReplenishmentActivity_ViewBinding(
      FactorieApplyReplenishmentActivity target) {
    // The window's decor view is used as the root, so any id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactorieApplyReplenishmentActivity_ViewBinding(
      final FactorieApplyReplenishmentActivity target, View source) {
    this.target = target;

    View view;
    target.rvDataTitle = Utils.findRequiredViewAsType(source, R.id.rv_data_title, "field 'rvDataTitle'", RecyclerView.class);
    target.rvThreeLevel = Utils.findRequiredViewAsType(source, R.id.rv_three_level, "field 'rvThreeLevel'", RecyclerView.class);
    target.rvGoodData = Utils.findRequiredViewAsType(source, R.id.rv_good_data, "field 'rvGoodData'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'ivCarImg'", ImageView.class);
    target.tvRedNumber = Utils.findRequiredViewAsType(source, R.id.tv_red_number, "field 'tvRedNumber'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    // The cart area's view is kept in rlCarView so that unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.rl_car, "field 'rlCar' and method 'onClick'");
    target.rlCar = Utils.castView(view, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
    rlCarView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // two quick taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoToSettlement = Utils.findRequiredViewAsType(source, R.id.tv_go_to_settlement, "field 'tvGoToSettlement'", TextView.class);
    target.llBottomCar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_car, "field 'llBottomCar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactorieApplyReplenishmentActivity target = this.target;
    // Clearing target marks the bindings as released, so calling unbind a second time fails here
    // instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDataTitle = null;
    target.rvThreeLevel = null;
    target.rvGoodData = null;
    target.tvEmpty = null;
    target.ivCarImg = null;
    target.tvRedNumber = null;
    target.tvAllPrice = null;
    target.rlCar = null;
    target.tvGoToSettlement = null;
    target.llBottomCar = null;

    rlCarView.setOnClickListener(null);
    rlCarView = null;
  }
}
