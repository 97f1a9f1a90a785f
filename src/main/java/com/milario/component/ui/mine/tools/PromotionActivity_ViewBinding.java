/*
 * Wires the views of PromotionActivity by id and routes clicks on the share and info buttons to
 * clickDoubt, which tells them apart by view id. The share button is both a field and a click
 * target, while the info button is only a click target. Both views are held so unbind can remove
 * their listeners; a missing or mistyped view makes ButterKnife throw while binding.
 */
package com.milario.component.ui.mine.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.common.widget.qmui.QMUIRelativeLayout;

public class PromotionActivity_ViewBinding implements Unbinder {
    private PromotionActivity target;
    private View shareView;
    private View doubtView;

    public PromotionActivity_ViewBinding(PromotionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PromotionActivity_ViewBinding(PromotionActivity target, View source) {
        this.target = target;

        target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.want_money_qr_code, "field 'mIvQrCode'", ImageView.class);
        target.codeParent = Utils.findRequiredViewAsType(source, R.id.want_middle_code, "field 'codeParent'", QMUIRelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.want_share, "field 'shareBtn' and method 'clickDoubt'");
        target.shareBtn = Utils.castView(view, R.id.want_share, "field 'shareBtn'", TextView.class);
        shareView = view;
        // The debouncing listener ignores a click that comes right after another, so a double tap
        // does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickDoubt(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.want_money_doubt, "method 'clickDoubt'");
        doubtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickDoubt(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PromotionActivity target = this.target;
        // Unbinding twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvQrCode = null;
        target.codeParent = null;
        target.shareBtn = null;
        // Clearing the listeners stops later clicks from reaching an activity whose bindings are
        // gone.
        shareView.setOnClickListener(null);
        shareView = null;
        doubtView.setOnClickListener(null);
        doubtView = null;
    }

}
