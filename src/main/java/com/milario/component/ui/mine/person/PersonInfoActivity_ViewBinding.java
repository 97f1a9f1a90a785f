/*
 * Connects PersonInfoActivity's five display fields and four clickable rows to the views in its
 * layout. Each field is filled by looking up its id under a root view and casting it to the
 * declared type. Each clickable row gets a listener that calls the activity's click method. unbind
 * reverses all of this and may only run once.
 */
package com.milario.component.ui.mine.person;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CircleImageView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    /**
     * This is cleared in unbind and doubles as the flag that rejects a second unbind.
     */
    private PersonInfoActivity target;

    /**
     * The clickable rows are kept here so unbind can detach their listeners.
     */
    private View view7f0908d4;
    private View view7f090961;
    private View view7f090962;
    private View view7f090960;

    public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
        // With no root given, the window's decor view is used, so lookups search the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing or has the wrong type, the lookup fails, and the quoted text names
        // the field in the error.
        target.mHead = Utils.findRequiredViewAsType(source, R.id.iv_personal_head, "field 'mHead'", CircleImageView.class);
        target.mTxtAccount = Utils.findRequiredViewAsType(source, R.id.tv_personal_account, "field 'mTxtAccount'", TextView.class);
        target.mTxtNickname = Utils.findRequiredViewAsType(source, R.id.tv_personal_nickname, "field 'mTxtNickname'", TextView.class);
        target.mTxtSex = Utils.findRequiredViewAsType(source, R.id.tv_personal_sex, "field 'mTxtSex'", TextView.class);
        target.mTxtBirth = Utils.findRequiredViewAsType(source, R.id.tv_personal_birth, "field 'mTxtBirth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_personal_head, "method 'click'");
        view7f0908d4 = view;
        // DebouncingOnClickListener filters out rapid repeat taps before doClick forwards the view
        // to click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_personal_nickname, "method 'click'");
        view7f090961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_personal_sex, "method 'click'");
        view7f090962 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_personal_birth, "method 'click'");
        view7f090960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonInfoActivity target = this.target;
        // target is nulled before anything else, so a second unbind call hits this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHead = null;
        target.mTxtAccount = null;
        target.mTxtNickname = null;
        target.mTxtSex = null;
        target.mTxtBirth = null;

        // Removing the listeners drops their references to target, so the views no longer hold the
        // activity.
        view7f0908d4.setOnClickListener(null);
        view7f0908d4 = null;
        view7f090961.setOnClickListener(null);
        view7f090961 = null;
        view7f090962.setOnClickListener(null);
        view7f090962 = null;
        view7f090960.setOnClickListener(null);
        view7f090960 = null;
    }
}
