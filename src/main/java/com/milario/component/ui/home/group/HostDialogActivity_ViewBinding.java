/*
 * Binds HostDialogActivity's eight view fields to views found by id under a root view, and sends
 * clicks on the close button to clickBack. ButterKnife creates it when the activity calls
 * ButterKnife.bind(this). unbind clears the fields and the listener, and it may only be called
 * once per binding.
 */
package com.milario.component.ui.home.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.GradientColorTextViewV;

public class HostDialogActivity_ViewBinding implements Unbinder {
    private HostDialogActivity target;

    private View closeView;

    @UiThread
    public HostDialogActivity_ViewBinding(HostDialogActivity target) {
        // The window's decor view is the root, so any id inside the activity's content layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HostDialogActivity_ViewBinding(final HostDialogActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted description goes into that error message.
        target.btnParent = Utils.findRequiredViewAsType(source, R.id.btn_parent, "field 'btnParent'", LinearLayout.class);
        target.linParent = Utils.findRequiredViewAsType(source, R.id.dialog_join_money_parent, "field 'linParent'", RelativeLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.dialog_join_money, "field 'tvPrice'", GradientColorTextViewV.class);
        target.goodsParent = Utils.findRequiredViewAsType(source, R.id.goods_parent, "field 'goodsParent'", LinearLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tvTips'", TextView.class);
        target.toGroup = Utils.findRequiredViewAsType(source, R.id.to_group, "field 'toGroup'", TextView.class);
        target.toProfit = Utils.findRequiredViewAsType(source, R.id.to_red, "field 'toProfit'", TextView.class);
        // The close view is kept in a field only so that unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.dialog_join_group_close, "method 'clickBack'");
        closeView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so
        // clickBack is not called twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HostDialogActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views are, so a repeat call is caught by the check above
        // even if a later step fails.
        this.target = null;

        target.btnParent = null;
        target.linParent = null;
        target.tvPrice = null;
        target.goodsParent = null;
        target.ivImage = null;
        target.tvTips = null;
        target.toGroup = null;
        target.toProfit = null;

        // Removing the listener drops the anonymous listener's reference to the activity held by
        // the close view.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
