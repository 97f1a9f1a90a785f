/*
 * Collects a six-digit payment password through a keyboard dialog and routes it according to the
 * "type" extra. Each key press updates the PasswordView and copies its text into the hidden
 * mHidePw. mHidePw enables the next button and is what next() reads. Types 1, 2 and 4 pass the
 * digits to a confirm screen. Type 3 checks the old password through the presenter and, on
 * success, reopens this screen as type 4.
 */
package com.milario.component.ui.mine.account;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.PasswordView;
import com.milario.model.helper.WeakHandler;
import com.milario.presenter.mine.account.SetPassWordPresenter;
import com.milario.view.mine.account.ISetPassWordView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.concurrent.TimeUnit;

/**
 * 支付密码设置
 */
@Route(path = "/account/SetPassWordActivity")
public class SetPassWordActivity extends BaseActivity<SetPassWordPresenter, ISetPassWordView> implements ISetPassWordView {


    @BindView(R.id.passwordEdt)
    PasswordView mPasswordEditText;
    @BindView(R.id.set_pw_next)
    TextView mTxtNext;
    @BindView(R.id.set_password)
    TextView mHidePw;
    @BindView(R.id.set_password_top_tips)
    TextView top;
    @BindView(R.id.set_password_middle_tips)
    TextView middle;
    @Autowired
    int type;


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_set_pass_word);
        ButterKnife.bind(this);
        // Injection must come before setTipsText; otherwise type would still be 0 and no tip text
        // would be set.
        ARouter.getInstance().inject(this);
        setClickable();
        setNextClick();
        setTipsText();
    }

    private void setTipsText() {
        if (type == 1) {
            top.setText("新建支付密码");
            middle.setText("请输入6位数字密码");
        } else if (type == 2) {
            top.setText("重设支付密码");
            middle.setText("请输入6位数字密码");
        } else if (type == 3) {
            top.setText("修改支付密码");
            middle.setText("请输入原支付密码验证身份");
        } else if (type == 4) {
            top.setText("修改支付密码");
            middle.setText("请输入6位数字密码");
        }
    }

    @OnClick(R.id.set_password_back)
    void back() {
        finish();
    }

    private void setNextClick() {
        // throttleFirst lets the first click through and drops any others for two seconds, so a
        // double tap cannot start next() twice.
        addDisposable(RxView.clicks(mTxtNext).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> next()));
        // Opens the keyboard dialog on the UI thread 300 ms after setup, without a tap.
        new WeakHandler().postDelayed(() -> runOnUiThread(() -> {
            showKeyBoardDialog();
        }), 300);
    }

    private void next() {
        String pw = mHidePw.getText().toString().trim();
        // The check runs on the copy in mHidePw, not on the PasswordView. For example, five
        // entered digits give length 5, so the user only sees a toast.
        if (TextUtils.isEmpty(pw) || pw.length() != 6) {
            toast("请输入6位数字密码");
            return;
        }
        if (type == 1 || type == 2 || type == 4) {
            ARouter.getInstance().build("/account/ConfirmPwActivity")
                    .withString("pw", pw).withInt("type", type).navigation();
            // Clears both the hidden copy and the PasswordView so the screen is empty if the user
            // comes back to it.
            mHidePw.setText("");
            mPasswordEditText.clear();
        } else if (type == 3) {
            mPresenter.verifyPassword(pw);
        }
    }

    private void setClickable() {
        mPasswordEditText.setOnClickListener(view -> {
            showKeyBoardDialog();
        });

        // The dialog closes once every digit is entered. dialog stays null until
        // showKeyBoardDialog has run.
        mPasswordEditText.setPasswordFullListener(s -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        try {
            // Next is enabled only for exactly six characters, the same length that next()
            // requires.
            addDisposable(RxTextView.textChanges(mHidePw).subscribe(s -> mTxtNext.setEnabled(!TextUtils.isEmpty(s) && s.length() == 6)));
        } catch (Exception e) {
            mTxtNext.setEnabled(true);
        }
    }

    Dialog dialog;

    private void showKeyBoardDialog() {
        // Each call replaces dialog, so the full listener only dismisses the most recent dialog.
        dialog = CommonDialogs.showKeyBoard(this, new CommonDialogs.DialogKeyBoardClickListener() {
            @Override
            public void input(String text) {
                mPasswordEditText.addPassword(text);
                mHidePw.setText(mPasswordEditText.getText());
            }

            @Override
            public void del() {
                mPasswordEditText.deletePassword();
                mHidePw.setText(mPasswordEditText.getText());
            }
        });
    }

    @Override
    protected Class getPresenterClass() {
        return SetPassWordPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ISetPassWordView.class;

    }

    @Override
    public void setSuccess() {

    }

    @Override
    public void setFail() {

    }

    @Override
    public void verifySuccess() {
        // Starts a new instance as type 4 for entering the new password, then closes this one
        // after clearing its inputs.
        ARouter.getInstance().build("/account/SetPassWordActivity").withInt("type", 4).navigation();
        mHidePw.setText("");
        mPasswordEditText.clear();
        finish();
    }

    @Override
    public void verifyFail() {

    }
}
