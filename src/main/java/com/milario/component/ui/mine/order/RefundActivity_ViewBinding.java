/*
 * Binds RefundActivity's views by id, wiring a text watcher on the description field and debounced
 * click handlers on the reason and submit buttons, each routed to an activity method. The
 * constructor runs when ButterKnife.bind(this) is called in initViews. unbind() reverses it by
 * clearing every view field and detaching the listeners it installed. A lookup fails with a
 * message naming the field or method when the layout lacks the id.
 */
package com.milario.component.ui.mine.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  /**
   * Views that got listeners are kept so unbind() can remove those listeners; the watcher itself
   * is kept for removeTextChangedListener.
   */
  private View mEtContentView;
  private TextWatcher mEtContentTextWatcher;
  private View mChooseReasonView;
  private View mSubmitView;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    target.mIvGoodsLogo = Utils.findRequiredViewAsType(source, R.id.refund_image, "field 'mIvGoodsLogo'", ImageView.class);
    target.mTxtGoodsTitle = Utils.findRequiredViewAsType(source, R.id.refund_goods_title, "field 'mTxtGoodsTitle'", TextView.class);
    target.mTxtGoodsSpec = Utils.findRequiredViewAsType(source, R.id.refund_goods_spec, "field 'mTxtGoodsSpec'", TextView.class);
    target.mTxtGoodsPrice = Utils.findRequiredViewAsType(source, R.id.refund_goods_price, "field 'mTxtGoodsPrice'", TextView.class);
    target.mTxtGoodsCount = Utils.findRequiredViewAsType(source, R.id.refund_goods_count, "field 'mTxtGoodsCount'", TextView.class);
    target.mTxtReason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'mTxtReason'", TextView.class);
    View view;
    // One lookup serves both the field and the text watcher, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.refund_content_et, "field 'mEtContent' and method 'afterAmountTextChanged'");
    target.mEtContent = Utils.castView(view, R.id.refund_content_et, "field 'mEtContent'", EditText.class);
    mEtContentView = view;
    mEtContentTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Fires after every edit, including a programmatic setText, keeping the character counter
        // in step.
        target.afterAmountTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(mEtContentTextWatcher);
    target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.refund_content_tv_count, "field 'mTxtCount'", TextView.class);
    target.mTxtRefundPrice = Utils.findRequiredViewAsType(source, R.id.refund_detail_price, "field 'mTxtRefundPrice'", TextView.class);
    target.mTxtHuob = Utils.findRequiredViewAsType(source, R.id.refund_detail_huob, "field 'mTxtHuob'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.common_content, "field 'mWebView'", WebView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.refund_nine, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.refund_choose_reason, "method 'click'");
    mChooseReasonView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on either button reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_submit, "method 'click'");
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    // A second unbind fails fast instead of clearing fields on a target this binding no longer
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGoodsLogo = null;
    target.mTxtGoodsTitle = null;
    target.mTxtGoodsSpec = null;
    target.mTxtGoodsPrice = null;
    target.mTxtGoodsCount = null;
    target.mTxtReason = null;
    target.mEtContent = null;
    target.mTxtCount = null;
    target.mTxtRefundPrice = null;
    target.mTxtHuob = null;
    target.mWebView = null;
    target.mRecyclerView = null;

    ((TextView) mEtContentView).removeTextChangedListener(mEtContentTextWatcher);
    // Once the watcher is removed above and the click listeners are cleared below, the views no
    // longer call into the activity.
    mEtContentTextWatcher = null;
    mEtContentView = null;
    mChooseReasonView.setOnClickListener(null);
    mChooseReasonView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
  }
}
