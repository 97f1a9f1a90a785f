/*
 * Binds the cart panel's views under a root view into the activity's fields and sends clicks on
 * the close button to the activity's onClick; unbind clears them. Each lookup throws with the
 * quoted field description if an id is missing or of the wrong type, so the layout and fields must
 * match. unbind may run once only.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.slide.SlideRecyclerView;

public class FactorieApplyCarActivity_ViewBinding implements Unbinder {
  private FactorieApplyCarActivity target;

  /**
   * Held only so unbind can detach the close button's listener.
   */
  private View view2131298314;

  public FactorieApplyCarActivity_ViewBinding(FactorieApplyCarActivity target) {
    // The decor view as root requires the layout to be set first; FactorieApplyCarActivity calls
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieApplyCarActivity_ViewBinding(final FactorieApplyCarActivity target, View source) {
    this.target = target;

    View view;
    target.rvApplyCar = Utils.findRequiredViewAsType(source, R.id.rv_apply_car, "field 'rvApplyCar'", SlideRecyclerView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.rlCar = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
    target.tvGoToSettlement = Utils.findRequiredViewAsType(source, R.id.tv_go_to_settlement, "field 'tvGoToSettlement'", TextView.class);
    // The close view is both a field and a click target, so it is found once and reused for both.
    view = Utils.findRequiredView(source, R.id.iv_cancle_specifications, "field 'ivCancleSpecifications' and method 'onClick'");
    target.ivCancleSpecifications = Utils.castView(view, R.id.iv_cancle_specifications, "field 'ivCancleSpecifications'", TextView.class);
    view2131298314 = view;
    // Debounced, so repeat clicks arriving before the first is handled are dropped and onClick
    // asks for finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'ivCarImg'", ImageView.class);
    target.tvRedNumber = Utils.findRequiredViewAsType(source, R.id.tv_red_number, "field 'tvRedNumber'", TextView.class);
    target.llBottomCar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_car, "field 'llBottomCar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FactorieApplyCarActivity target = this.target;
    // A second unbind throws rather than writing into an activity already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvApplyCar = null;
    target.tvAllPrice = null;
    target.rlCar = null;
    target.tvGoToSettlement = null;
    target.ivCancleSpecifications = null;
    target.ivCarImg = null;
    target.tvRedNumber = null;
    target.llBottomCar = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131298314.setOnClickListener(null);
    view2131298314 = null;
  }
}
