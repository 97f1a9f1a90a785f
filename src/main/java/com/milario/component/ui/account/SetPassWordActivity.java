/*
 * Collects a six-character password through a custom keyboard dialog and hands it to the
 * confirm-password screen. Tapping the password field opens the keyboard, and each key appends to
 * or deletes from the PasswordEditText. The whole text is then copied into mHidePw, which both the
 * Next-button enabling and the navigation read. Next is enabled only while that copy has length 6,
 * and a throttled press routes to ConfirmPwActivity with the text, then empties both views.
 */
package com.milario.component.ui.account;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.presenter.account.ConfirmPwPresenter;
import com.milario.view.account.ConfirmPwView;
import com.milario.common.base.BaseActivity;
import com.milario.component.widget.PasswordEditText;
import com.milario.component.widget.SelectPickerDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.concurrent.TimeUnit;

@Route(path = "/account/SetPassWordActivity")
public class SetPassWordActivity extends BaseActivity<ConfirmPwPresenter, ConfirmPwView>
        implements ConfirmPwView{

    @BindView(R.id.passwordEdt)
    PasswordEditText mPasswordEditText;
    @BindView(R.id.set_pw_next)
    TextView mTxtNext;
    @BindView(R.id.set_password)
    TextView mHidePw;


    /**
     * The most recent keyboard dialog, replaced on every field tap and null until the first one;
     * dismissDialog closes it when the field reports it is full.
     */
    Dialog dialog;
    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    protected void initView() {
        this.setContentView(R.layout.activity_set_pass_word);
        ButterKnife.bind(this);

        setupListeners();

        bindNextClick();
    }

    @Override
    protected Class getPresenterClass() {
        return ConfirmPwPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ConfirmPwView.class;
    }




    @OnClick(R.id.set_password_back)
    void back(){
        finish();
    }

    private void bindNextClick() {
        // throttleFirst lets one emission through and drops the rest for 2 seconds, so a double
        // tap cannot open ConfirmPwActivity twice.
        addDisposable(RxView.a(mTxtNext)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> onNextSequence(o)));
    }

    private void onNextSequence(Object o) throws Exception {
        goConfirmPassword();
    }

    private void goConfirmPassword() {
        String pw = mHidePw.getText().toString().trim();
        // Reads mHidePw rather than the edit text. A trimmed value such as "12345" fails the
        // length check and nothing happens, while "123456" is sent under the key "pw".
        if (!TextUtils.isEmpty(pw) && pw.length() == 6) {
           ARouter.getInstance().build("/account/ConfirmPwActivity")
                    .withString("pw", pw)
                    .navigation();

            // Both views are cleared after navigating, so returning to this screen starts with an
            // empty password.
            mHidePw.setText("");
            mPasswordEditText.clearText();

        }
    }

    private void onPasswordClicked(View v) {
        showPasswordKeyboard();
    }

    private void setupListeners() {
        mPasswordEditText.setOnClickListener(v -> onPasswordClicked(v));
        mPasswordEditText.setPasswordFullListener(password -> dismissDialog(password));

        try {
            addDisposable(  RxTextView.a(mHidePw)
                    .subscribe(t -> updateNextEnabled(t))
            );
        } catch (Exception e) {
            // If subscribing to mHidePw throws, Next is enabled outright, so the six-character
            // gate no longer applies and only goConfirmPassword's own length check remains.
            mTxtNext.setEnabled(true);
        }
    }

    /**
     * The full password is ignored; reaching full length only closes the keyboard.
     */
    private void dismissDialog(String password) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void updateNextEnabled(CharSequence txt) throws Exception {
        // Five characters give false and six give true; any other length keeps Next disabled.
        mTxtNext.setEnabled(!TextUtils.isEmpty(txt) && txt.length() == 6);
    }


    /**
     * 弹出自定义密码键盘
     */
    private void showPasswordKeyboard() {
        {
            dialog = SelectPickerDialog.show(this, new SelectPickerDialog.PasswordKeyboardListener() {
                @Override
                public void onKeyInput(String value) {
                    mPasswordEditText.appendText(value);
                    // mHidePw is overwritten with the whole current text after each key, keeping
                    // it an exact copy of the edit text.
                    mHidePw.setText(mPasswordEditText.getText());
                }

                @Override
                public void onKeyDelete() {
                    mPasswordEditText.deleteText();
                    mHidePw.setText(mPasswordEditText.getText());
                }
            });
        }
    }
}
