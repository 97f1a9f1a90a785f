/*
 * Binds the activity's indicator, list and tip views by id to its fields, and wires the submit
 * button to submit() through a listener that ignores rapid repeat clicks. unbind() clears those
 * fields, detaches the listener and throws if it is called a second time.
 */
package com.milario.component.ui.mine.fix.factorie.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;

public class FactorieChooseCouponActivity_ViewBinding implements Unbinder {
  private FactorieChooseCouponActivity target;

  private View view7f091044;

  @UiThread
  public FactorieChooseCouponActivity_ViewBinding(FactorieChooseCouponActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactorieChooseCouponActivity_ViewBinding(final FactorieChooseCouponActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the view is missing or of another type, and the error names the field.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.choose_coupon_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_delivery_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.fac_choose_coupon_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    // Keeps the button so unbind() can remove its listener later.
    view7f091044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FactorieChooseCouponActivity target = this.target;
    // Clearing target first makes any later unbind() call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mRecyclerView = null;
    target.tvTips = null;

    view7f091044.setOnClickListener(null);
    view7f091044 = null;
  }
}
