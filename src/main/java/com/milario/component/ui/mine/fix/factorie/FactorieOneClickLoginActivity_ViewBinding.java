/*
 * Wires the one-tap login button to FactorieOneClickLoginActivity.onClick through a debounced
 * listener. The button view is held only so unbind can detach that listener again.
 */
package com.milario.component.ui.mine.fix.factorie;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieOneClickLoginActivity_ViewBinding implements Unbinder {
    private FactorieOneClickLoginActivity target;

    private View tvOneLoginView;

    public FactorieOneClickLoginActivity_ViewBinding(FactorieOneClickLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FactorieOneClickLoginActivity_ViewBinding(final FactorieOneClickLoginActivity target, View source) {
        this.target = target;

        View view;
        // This id is bound to a method only, so no activity field is set. The view is kept in this
        // object instead.
        view = Utils.findRequiredView(source, R.id.tv_one_login, "method 'onClick'");
        tvOneLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The check and clear act on the field directly. A second unbind still finds it null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvOneLoginView.setOnClickListener(null);
        tvOneLoginView = null;
    }
}
