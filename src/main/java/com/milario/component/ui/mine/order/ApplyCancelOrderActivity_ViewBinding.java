/*
 * Connects the cancel-order screen's layout to its fields and handlers. The constructor looks up
 * each view by id, wires a click on the reason text and a text watcher on the description box, and
 * keeps those two views and the watcher in fields. unbind uses those fields to detach exactly what
 * it attached, and it also clears every view field on the activity.
 */
package com.milario.component.ui.mine.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class ApplyCancelOrderActivity_ViewBinding implements Unbinder {
  private ApplyCancelOrderActivity target;

  private View view2131296433;

  private View view2131299392;

  private TextWatcher view2131299392TextWatcher;

  public ApplyCancelOrderActivity_ViewBinding(ApplyCancelOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view has to be
    // set first, as initViews does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyCancelOrderActivity_ViewBinding(final ApplyCancelOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.apply_cancel_goods, "field 'mRecyclerView'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.cancel_order_price, "field 'tvPrice'", TextView.class);
    target.tvHuobi = Utils.findRequiredViewAsType(source, R.id.cancel_order_huo, "field 'tvHuobi'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.apply_order_person, "field 'tvPerson'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.apply_order_address, "field 'tvAddress'", TextView.class);
    // The reason text is both a field and a click source, so one lookup serves both. A missing id
    // throws an error carrying the quoted description.
    view = Utils.findRequiredView(source, R.id.apply_cancel_reason_txt, "field 'mTxtReason' and method 'chooseReason'");
    target.mTxtReason = Utils.castView(view, R.id.apply_cancel_reason_txt, "field 'mTxtReason'", TextView.class);
    view2131296433 = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseReason();
      }
    });
    target.mTxtTips = Utils.findRequiredViewAsType(source, R.id.cancel_order_tips, "field 'mTxtTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refund_order_et, "field 'mEtDesc' and method 'afterAmountTextChanged'");
    target.mEtDesc = Utils.castView(view, R.id.refund_order_et, "field 'mEtDesc'", EditText.class);
    view2131299392 = view;
    // Only afterTextChanged forwards to the activity, so the count refreshes once per edit using
    // the finished text.
    view2131299392TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterAmountTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(view2131299392TextWatcher);
    target.tvDescCount = Utils.findRequiredViewAsType(source, R.id.refund_order_tv_count, "field 'tvDescCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyCancelOrderActivity target = this.target;
    // Unbinding twice throws. The target is cleared first, so any repeat call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvPrice = null;
    target.tvHuobi = null;
    target.tvPerson = null;
    target.tvAddress = null;
    target.mTxtReason = null;
    target.mTxtTips = null;
    target.mEtDesc = null;
    target.tvDescCount = null;

    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    ((TextView) view2131299392).removeTextChangedListener(view2131299392TextWatcher);
    view2131299392TextWatcher = null;
    view2131299392 = null;
  }
}
