/*
 * Connects FactoriePaySuccessActivity's fields to the views of its layout and routes taps on the
 * find-order and submit labels to the activity's onClick, then undoes all of it in unbind. Each
 * lookup is required, so a missing id or a view of the wrong type throws while binding. The two
 * clickable views are also kept in fields, so that unbind can detach their listeners. unbind works
 * once; a second call throws.
 */
package com.milario.component.ui.mine.fix.factorie.choosepay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.milario.component.widget.CountDownTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

/**
 * Binds the views of FactoriePaySuccessActivity and its click handler.
 */
public class FactoriePaySuccessActivity_ViewBinding implements Unbinder {
  private FactoriePaySuccessActivity target;

  private View tvFindOrderView;

  private View tvSubmitView;

  public FactoriePaySuccessActivity_ViewBinding(FactoriePaySuccessActivity target) {
    // Lookups run against the whole window's decor view, so the activity's content must already be
    // set when this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public FactoriePaySuccessActivity_ViewBinding(final FactoriePaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", CountDownTextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvFindOrder = Utils.findRequiredViewAsType(source, R.id.tv_find_order, "field 'tvFindOrder'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvSubmitSuccess = Utils.findRequiredViewAsType(source, R.id.tv_submit_success, "field 'tvSubmitSuccess'", TextView.class);
    // tv_find_order is fetched again as a plain View to attach the listener; the debouncing
    // listener ignores a tap that arrives before the previous one has been handled, so a double
    // tap does not run onClick twice.
    view = Utils.findRequiredView(source, R.id.tv_find_order, "method 'onClick'");
    tvFindOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FactoriePaySuccessActivity target = this.target;
    // Clearing target first marks the binding as released, so a repeated call fails here before it
    // touches the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSuccess = null;
    target.tvPrice = null;
    target.tvCountDown = null;
    target.tvMessage = null;
    target.tvFindOrder = null;
    target.tvSubmit = null;
    target.tvSubmitSuccess = null;
    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    tvFindOrderView.setOnClickListener(null);
    tvFindOrderView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
