/*
 * Binds VerifyToNewPwActivity's four view fields to their layout ids and routes clicks on the
 * get-code button to the activity's click method. unbind reverses this. The one-argument
 * constructor looks the views up in the window's decor view, so the content layout must already be
 * set.
 */
package com.milario.component.ui.mine.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class VerifyToNewPwActivity_ViewBinding implements Unbinder
{
    private VerifyToNewPwActivity target;

    private View getSmsView;

    @UiThread
    public VerifyToNewPwActivity_ViewBinding(VerifyToNewPwActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyToNewPwActivity_ViewBinding(final VerifyToNewPwActivity target, View source)
    {
        this.target = target;

        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_verify_phone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_verify_sms, "field 'mEtCode'", EditText.class);
        View view;
        // findRequiredView throws if the id is absent; the message names both the field and the
        // method that need it.
        view = Utils.findRequiredView(source, R.id.verify_get_sms, "field 'mTxtGetCode' and method 'click'");
        target.mTxtGetCode = Utils.castView(view, R.id.verify_get_sms, "field 'mTxtGetCode'", TextView.class);
        getSmsView = view;
        // ButterKnife's debouncing listener filters repeated clicks that arrive close together,
        // then doClick forwards the view to target.click.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.click(p0);
            }
        });
        target.mTxtNext = Utils.findRequiredViewAsType(source, R.id.verify_next, "field 'mTxtNext'", TextView.class);
    }

    @Override
    public void unbind()
    {
        VerifyToNewPwActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws; the stored getSmsView
        // lets the click listener be removed even though the activity's field is being cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPhone = null;
        target.mEtCode = null;
        target.mTxtGetCode = null;
        target.mTxtNext = null;

        getSmsView.setOnClickListener(null);
        getSmsView = null;
    }
}
