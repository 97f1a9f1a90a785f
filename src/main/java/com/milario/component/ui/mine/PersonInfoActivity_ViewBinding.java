/*
 * Connects PersonInfoActivity to its layout. The constructor looks up the five profile views and
 * stores them in the activity's fields, and gives each of the four row containers a click listener
 * that calls the activity's click method. unbind undoes both, clearing the fields and removing the
 * listeners, and can run only once.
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
import com.milario.component.widget.CircleImageView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; it is null afterwards, which is how a second unbind
     * is detected.
     */
    private PersonInfoActivity target;

    /**
     * Kept only so that unbind can remove the listener set on this row.
     */
    private View headView;
    private View nicknameView;
    private View sexView;
    private View birthView;

    @UiThread
    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or has another type,
        // so a layout change surfaces as a crash at bind time.
        target.mHead = Utils.findRequiredViewAsType(source, R.id.iv_personal_head, "field 'mHead'", CircleImageView.class);
        target.mTxtAccount = Utils.findRequiredViewAsType(source, R.id.tv_personal_account, "field 'mTxtAccount'", TextView.class);
        target.mTxtNickname = Utils.findRequiredViewAsType(source, R.id.tv_personal_nickname, "field 'mTxtNickname'", TextView.class);
        target.mTxtSex = Utils.findRequiredViewAsType(source, R.id.tv_personal_sex, "field 'mTxtSex'", TextView.class);
        target.mTxtBirth = Utils.findRequiredViewAsType(source, R.id.tv_personal_birth, "field 'mTxtBirth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_personal_head, "method 'click'");
        headView = view;
        // The debouncing listener drops a click that arrives right after another one, so a double
        // tap opens one dialog; each row passes its own view, and click switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_personal_nickname, "method 'click'");
        nicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_personal_sex, "method 'click'");
        sexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_personal_birth, "method 'click'");
        birthView = view;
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
        PersonInfoActivity target = this.target;
        // A second unbind throws instead of repeating the cleanup on views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHead = null;
        target.mTxtAccount = null;
        target.mTxtNickname = null;
        target.mTxtSex = null;
        target.mTxtBirth = null;

        headView.setOnClickListener(null);
        headView = null;
        nicknameView.setOnClickListener(null);
        nicknameView = null;
        sexView.setOnClickListener(null);
        sexView = null;
        birthView.setOnClickListener(null);
        birthView = null;
    }
}
