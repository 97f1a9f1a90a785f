/*
 * Looks up each of HealthUseActivity's widgets by its layout ID inside the given source view and
 * stores it in the matching activity field. unbind then nulls those fields and the stored target.
 * It may be called only once: a second call finds no target and throws IllegalStateException.
 */
package com.milario.component.ui.mine.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.LabelLayoutView;

public class HealthUseActivity_ViewBinding implements Unbinder {
    private HealthUseActivity target;

    @UiThread
    public HealthUseActivity_ViewBinding(HealthUseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the ID is absent from the source view or the view is
        // not of the requested class. The field name string is used to make that error message
        // clearer.
        target.mLogo = Utils.findRequiredViewAsType(source, R.id.use_health_logo, "field 'mLogo'", ImageView.class);
        target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.use_healthy_time, "field 'mTxtTime'", TextView.class);
        target.mTxtName = Utils.findRequiredViewAsType(source, R.id.use_healthy_name, "field 'mTxtName'", TextView.class);
        target.mTxtBuyTime = Utils.findRequiredViewAsType(source, R.id.use_healthy_buy_time, "field 'mTxtBuyTime'", TextView.class);
        target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.use_healthy_count, "field 'mTxtCount'", TextView.class);
        target.mTxtMoney = Utils.findRequiredViewAsType(source, R.id.use_healthy_money, "field 'mTxtMoney'", TextView.class);
        target.mTxtStatus = Utils.findRequiredViewAsType(source, R.id.use_healthy_status, "field 'mTxtStatus'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.use_health_used_title, "field 'mTitle'", TextView.class);
        target.mUsedView = Utils.findRequiredViewAsType(source, R.id.use_health_used, "field 'mUsedView'", LabelLayoutView.class);
        target.mUnUsedView = Utils.findRequiredViewAsType(source, R.id.use_health_unused, "field 'mUnUsedView'", LabelLayoutView.class);
        target.mSubmit = Utils.findRequiredViewAsType(source, R.id.healthy_submit, "field 'mSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and this.target is cleared first, so the fields can
        // still be nulled through the local copy while any later unbind call sees null and throws.
        HealthUseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLogo = null;
        target.mTxtTime = null;
        target.mTxtName = null;
        target.mTxtBuyTime = null;
        target.mTxtCount = null;
        target.mTxtMoney = null;
        target.mTxtStatus = null;
        target.mTitle = null;
        target.mUsedView = null;
        target.mUnUsedView = null;
        target.mSubmit = null;
    }
}
