/*
 * Binds RefundDetailActivity's nine view fields by resource id and clears them on unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches the
 * given root. findRequiredViewAsType throws at bind time if a view is missing or has the wrong
 * type. unbind nulls every field and can succeed only once.
 */
package com.milario.component.ui.mine.order;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how a second unbind is detected.
   */
  private RefundDetailActivity target;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Uses the decor view as the search root, so the layout must already be set; the activity
    // calls ButterKnife.bind after setAbContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when the lookup fails.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.refund_image, "field 'mIvLogo'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.refund_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtType = Utils.findRequiredViewAsType(source, R.id.refund_type, "field 'mTxtType'", TextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'mTxtPrice'", TextView.class);
    target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.order_goods_count, "field 'mTxtCount'", TextView.class);
    target.mTxtRefundPrice = Utils.findRequiredViewAsType(source, R.id.refund_detail_price, "field 'mTxtRefundPrice'", TextView.class);
    target.mTxtHuob = Utils.findRequiredViewAsType(source, R.id.refund_detail_huob, "field 'mTxtHuob'", TextView.class);
    target.mTxtSubmit = Utils.findRequiredViewAsType(source, R.id.refund_submit, "field 'mTxtSubmit'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.common_content, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call hits the exception above.
    this.target = null;

    target.mIvLogo = null;
    target.mTxtTitle = null;
    target.mTxtType = null;
    target.mTxtPrice = null;
    target.mTxtCount = null;
    target.mTxtRefundPrice = null;
    target.mTxtHuob = null;
    target.mTxtSubmit = null;
    target.mWebView = null;
  }
}
