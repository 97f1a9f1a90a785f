/*
 * Binds HuoPaySuccessActivity's amount text and square panel from a root view, and routes clicks
 * on the "done" button to the activity's back(), which finishes it. The one-argument constructor
 * searches the activity's decor view, so it needs the content view already set. unbind() clears
 * both fields, detaches the click listener, and throws if it is called a second time.
 */
package com.milario.component.ui.home.huo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class HuoPaySuccessActivity_ViewBinding implements Unbinder {
    private HuoPaySuccessActivity target;

    /**
     * Kept only so unbind() can remove the listener; the button itself has no field in the
     * activity.
     */
    private View payDoneView;

    public HuoPaySuccessActivity_ViewBinding(HuoPaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HuoPaySuccessActivity_ViewBinding(final HuoPaySuccessActivity target, View source) {
        this.target = target;

        target.mTxtMoney = Utils.findRequiredViewAsType(source, R.id.pay_success_money, "field 'mTxtMoney'", TextView.class);
        target.payView = Utils.findRequiredViewAsType(source, R.id.pay_success_view, "field 'payView'", LinearLayout.class);
        // The button is required: if the layout lacks pay_done, ButterKnife throws here rather
        // than leaving the activity without a way to close.
        View view = Utils.findRequiredView(source, R.id.pay_done, "method 'back'");
        payDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        HuoPaySuccessActivity target = this.target;
        // Because the target was nulled on the first call, any repeat call ends here with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtMoney = null;
        target.payView = null;

        payDoneView.setOnClickListener(null);
        payDoneView = null;
    }
}
