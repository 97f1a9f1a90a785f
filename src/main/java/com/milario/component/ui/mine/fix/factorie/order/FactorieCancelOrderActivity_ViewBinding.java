/*
 * ButterKnife binding for FactorieCancelOrderActivity. It finds six views under the root, assigns
 * them to the activity's fields, and attaches a TextWatcher to the remark field that calls
 * afterAmountTextChanged after every edit. unbind clears the fields and removes that watcher,
 * which is why both the view and the watcher are kept.
 */
package com.milario.component.ui.mine.fix.factorie.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieCancelOrderActivity_ViewBinding implements Unbinder {
    private FactorieCancelOrderActivity target;

    private View etRemarkView;
    private TextWatcher etRemarkTextWatcher;

    public FactorieCancelOrderActivity_ViewBinding(FactorieCancelOrderActivity target) {
        // Uses the activity's window decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public FactorieCancelOrderActivity_ViewBinding(final FactorieCancelOrderActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.refund_goods, "field 'mRecyclerView'", RecyclerView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.cancel_order_price, "field 'tvPrice'", TextView.class);
        target.tvHuo = Utils.findRequiredViewAsType(source, R.id.cancel_order_huo, "field 'tvHuo'", TextView.class);
        target.tvCoupons = Utils.findRequiredViewAsType(source, R.id.cancel_order_coupons, "field 'tvCoupons'", TextView.class);
        // The remark view is fetched untyped first so it can be both cast to the field and kept
        // for detaching the watcher later.
        View view = Utils.findRequiredView(source, R.id.refund_order_et, "field 'etRemark' and method 'afterAmountTextChanged'");
        target.etRemark = Utils.castView(view, R.id.refund_order_et, "field 'etRemark'", EditText.class);
        etRemarkView = view;
        // Only afterTextChanged forwards to the activity; the other two callbacks are empty
        // because the binding requested the AFTER_TEXT_CHANGED callback only.
        etRemarkTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterAmountTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(etRemarkTextWatcher);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.refund_order_tv_count, "field 'tvCount'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        FactorieCancelOrderActivity target = this.target;
        // A second unbind throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvPrice = null;
        target.tvHuo = null;
        target.tvCoupons = null;
        target.etRemark = null;
        target.tvCount = null;
        target.tvSubmit = null;

        ((TextView) etRemarkView).removeTextChangedListener(etRemarkTextWatcher);
        // Removes the watcher before clearing these references, so later edits cannot call into
        // the unbound activity.
        etRemarkTextWatcher = null;
        etRemarkView = null;
    }
}
