/*
 * Binds the order-list activity's indicator, pager and text view fields to views found by id under
 * a root view. It also routes clicks on the back logo to the activity's back method, and unbind
 * clears all of it once.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;

public class FactorieReplenishmentOrdersActivity_ViewBinding implements Unbinder {
  private FactorieReplenishmentOrdersActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back logo.
   */
  private View view2131296533;

  public FactorieReplenishmentOrdersActivity_ViewBinding(
      FactorieReplenishmentOrdersActivity target) {
    // With no root given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieReplenishmentOrdersActivity_ViewBinding(final FactorieReplenishmentOrdersActivity target,
      View source) {
    this.target = target;

    View view;
    target.goodIndicator = Utils.findRequiredViewAsType(source, R.id.good_indicator, "field 'goodIndicator'", MagicIndicator.class);
    target.orderViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'orderViewPager'", ViewPager.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.to_voice, "field 'textView'", TextView.class);
    // Required lookups throw if the id is absent from the layout, so the layout and these ids must
    // stay in step.
    view = Utils.findRequiredView(source, R.id.broker_reigster_back_logo, "method 'back'");
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FactorieReplenishmentOrdersActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodIndicator = null;
    target.orderViewPager = null;
    target.textView = null;

    view2131296533.setOnClickListener(null);
    view2131296533 = null;
  }
}
