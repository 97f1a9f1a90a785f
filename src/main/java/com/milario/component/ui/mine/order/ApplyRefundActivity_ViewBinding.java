/*
 * Connects the after-sale screen's layout to its fields and click handler. The constructor looks
 * up five display views and two buttons by id, and unbind later detaches them. Both buttons call
 * the same click method with the tapped view, which then picks a route by that view's id.
 */
package com.milario.component.ui.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  private ApplyRefundActivity target;

  private View view2131296448;

  private View view2131296447;

  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.refund_image, "field 'mIvLogo'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.refund_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtType = Utils.findRequiredViewAsType(source, R.id.refund_type, "field 'mTxtType'", TextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'mTxtPrice'", TextView.class);
    target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.refund_count, "field 'mTxtCount'", TextView.class);
    // findRequiredView throws if the id is absent, so a layout lacking either button fails during
    // binding rather than on a tap.
    view = Utils.findRequiredView(source, R.id.apply_to_refund, "method 'click'");
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_to_exchange, "method 'click'");
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // A second unbind throws. The stored button references let their listeners be removed before
    // the references are dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mTxtTitle = null;
    target.mTxtType = null;
    target.mTxtPrice = null;
    target.mTxtCount = null;

    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
  }
}
