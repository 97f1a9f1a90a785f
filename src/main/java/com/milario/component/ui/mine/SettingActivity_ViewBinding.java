/*
 * Connects SettingActivity to its layout. The constructor finds the login and cache labels and
 * stores them in the activity's fields, then gives each of the seven setting rows a click listener
 * that forwards to the activity's click method. unbind clears the fields, removes the listeners
 * and drops the activity reference, so it works only once.
 */
package com.milario.component.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, after which another unbind throws.
     */
    private SettingActivity target;

    /**
     * Each row view is kept only so that unbind can remove its listener; the names follow the ids.
     */
    private View addressView;
    private View fontView;
    private View feedbackView;
    private View clearView;
    private View aboutUsView;
    private View shareView;
    private View logoutView;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view throws here at bind time instead of failing later in
        // initViews.
        target.mTxtLogin = Utils.findRequiredViewAsType(source, R.id.setting_login_txt, "field 'mTxtLogin'", TextView.class);
        target.mTxtMemory = Utils.findRequiredViewAsType(source, R.id.setting_cache_txt, "field 'mTxtMemory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.setting_address, "method 'click'");
        addressView = view;
        // The debouncing listener ignores a tap that arrives right after another, so a quick
        // double tap on clear or logout runs the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_font, "method 'click'");
        fontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_feedback, "method 'click'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_clear, "method 'click'");
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_about_us, "method 'click'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_share, "method 'click'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_logout, "method 'click'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local first so the field can be nulled before the views are
        // cleared; a second call finds null and throws.
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtLogin = null;
        target.mTxtMemory = null;

        addressView.setOnClickListener(null);
        addressView = null;
        fontView.setOnClickListener(null);
        fontView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
