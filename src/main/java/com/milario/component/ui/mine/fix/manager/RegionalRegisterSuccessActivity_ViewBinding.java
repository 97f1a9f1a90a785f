/*
 * Binds and releases the four views that RegionalRegisterSuccessActivity marks with @BindView. The
 * constructors look up each id in the given root and store the result on the activity; the root
 * defaults to the window's decor view. unbind nulls those fields and clears this binder's own
 * reference.
 */
package com.milario.component.ui.mine.fix.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class RegionalRegisterSuccessActivity_ViewBinding implements Unbinder {
    private RegionalRegisterSuccessActivity target;

    @UiThread
    public RegionalRegisterSuccessActivity_ViewBinding(RegionalRegisterSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegionalRegisterSuccessActivity_ViewBinding(RegionalRegisterSuccessActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has another view type, so a layout
        // edit that drops or retypes one of these ids fails when the binding is made.
        target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
        target.tvSubmitSuccess = Utils.findRequiredViewAsType(source, R.id.tv_submit_success, "field 'tvSubmitSuccess'", TextView.class);
        target.tvSuccessTips = Utils.findRequiredViewAsType(source, R.id.tv_success_tips, "field 'tvSuccessTips'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegionalRegisterSuccessActivity target = this.target;
        // A second call reaches this check, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSuccess = null;
        target.tvSubmitSuccess = null;
        target.tvSuccessTips = null;
        target.tvSubmit = null;
    }
}
