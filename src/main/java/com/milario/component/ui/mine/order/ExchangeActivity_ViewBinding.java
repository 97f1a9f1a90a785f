/*
 * Wires ExchangeActivity's fields and handlers to views found under a root view and undoes that in
 * unbind. The constructor looks up each required view by id and assigns it to its field. It adds a
 * TextWatcher on refund_content_et that calls afterAmountTextChanged after every edit, and gives
 * refund_choose_reason and refund_submit debouncing click listeners that both call click. The
 * three views that carry listeners are kept so unbind can detach them.
 */
package com.milario.component.ui.mine.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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

public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  /**
   * Holds refund_choose_reason so unbind can clear its click listener.
   */
  private View view7f090c32;

  /**
   * Holds refund_submit so unbind can clear its click listener.
   */
  private View view7f090c45;

  /**
   * Holds refund_content_et, with its watcher below, so unbind removes exactly this watcher.
   */
  private View view7f090c33;

  private TextWatcher view7f090c33TextWatcher;

  @UiThread
  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    // Uses the window's decor view as the root, so every bound id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or the view has another type, and the
    // quoted string names the field in that error.
    target.mIvGoodsLogo = Utils.findRequiredViewAsType(source, R.id.refund_image, "field 'mIvGoodsLogo'", ImageView.class);
    target.mTxtGoodsTitle = Utils.findRequiredViewAsType(source, R.id.refund_goods_title, "field 'mTxtGoodsTitle'", TextView.class);
    target.mTxtGoodsSpec = Utils.findRequiredViewAsType(source, R.id.refund_goods_spec, "field 'mTxtGoodsSpec'", TextView.class);
    target.mTxtGoodsPrice = Utils.findRequiredViewAsType(source, R.id.refund_goods_price, "field 'mTxtGoodsPrice'", TextView.class);
    target.mTxtGoodsCount = Utils.findRequiredViewAsType(source, R.id.refund_goods_count, "field 'mTxtGoodsCount'", TextView.class);
    target.mTxtReason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'mTxtReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refund_content_et, "field 'mEtContent' and method 'afterAmountTextChanged'");
    target.mEtContent = Utils.castView(view, R.id.refund_content_et, "field 'mEtContent'", EditText.class);
    view7f090c33 = view;
    view7f090c33TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterAmountTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(view7f090c33TextWatcher);
    target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.refund_content_tv_count, "field 'mTxtCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.refund_nine, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.refund_choose_reason, "method 'click'");
    view7f090c32 = view;
    // DebouncingOnClickListener drops taps that arrive too close together, so rapid repeated taps
    // call click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_submit, "method 'click'");
    view7f090c45 = view;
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
    ExchangeActivity target = this.target;
    // A second unbind is an error; target is cleared right after the check so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, then detaches the watcher and both click listeners so the views no
    // longer reference the activity.
    target.mIvGoodsLogo = null;
    target.mTxtGoodsTitle = null;
    target.mTxtGoodsSpec = null;
    target.mTxtGoodsPrice = null;
    target.mTxtGoodsCount = null;
    target.mTxtReason = null;
    target.mEtContent = null;
    target.mTxtCount = null;
    target.mRecyclerView = null;

    ((TextView) view7f090c33).removeTextChangedListener(view7f090c33TextWatcher);
    view7f090c33TextWatcher = null;
    view7f090c33 = null;

    view7f090c32.setOnClickListener(null);
    view7f090c32 = null;
    view7f090c45.setOnClickListener(null);
    view7f090c45 = null;
  }
}
