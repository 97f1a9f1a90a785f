/*
 * Collects a name, phone number and SMS code to add a sub-account. Each edit of the phone field
 * re-runs mPresenter.checkPhone to enable or disable the get-code button. Tapping that button
 * locks the phone field and asks the presenter for a code, and sendCodeSuccess starts a 60-second
 * countdown that blocks further requests. The submit button checks the three fields in order and
 * hands them to the presenter, and addMySubAccountSuccess resets the form and closes the screen.
 * countDownTimer is shared by these callbacks and is cancelled on success and on destroy.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieAddMySubAccountPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieAddMySubAccountView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.milario.uistatus.UiStatusController;

import java.util.concurrent.TimeUnit;

public class FactorieAddMySubAccountActivity extends BaseActivity<FactorieAddMySubAccountPresenter, IFactorieAddMySubAccountView> implements IFactorieAddMySubAccountView {
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_submit_login)
    TextView tvSubmitLogin;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Only one countdown exists at a time, because startTimer cancels any earlier one before
     * replacing it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_add_my_sub_account);
        // Binding must follow setAbContentView so the ids resolve. It must also come before the
        // two setup calls below, because their subscriptions read the bound views.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        setTitleText("添加子账号");
        bindUiStatus(UiStatusController.CONTENT);
        setGetSmsClickable();
        setNextClick();
    }


    private void setNextClick() {
        // throttleFirst lets the first tap through and drops any further taps in the next two
        // seconds, so a double tap sends one request.
        addDisposable(RxView.clicks(tvSubmitLogin)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    String userName = etUserName.getText().toString().trim();
                    String phone = etPhone.getText().toString().trim();
                    String code = etVerificationCode.getText().toString().trim();

                    // The checks run in order and stop at the first failure, so only one toast
                    // shows. For example, an empty name together with a bad phone number gives
                    // only the name prompt.
                    if (TextUtils.isEmpty(userName)) {
                        toast("请输入姓名");
                    } else if (TextUtils.isEmpty(phone)) {
                        toast("请输入手机号");
                    } else if (!mPresenter.checkPhone(phone)) {
                        toast(getResources().getString(R.string.phone_error));
                    } else if (TextUtils.isEmpty(code)) {
                        toast(getResources().getString(R.string.verification_code_error));
                    } else {
                        mPresenter.addMySubAccount(userName, phone, code);
                    }
                }));


        addDisposable(RxView.clicks(tvGetVerificationCode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    String phone = etPhone.getText().toString().trim();
                    // The phone field is locked while a code is requested, so the number can't
                    // change under it. sendCodeSuccess, sendCodeFail and the countdown's onFinish
                    // unlock it.
                    if (mPresenter.checkPhone(phone)) {
                        etPhone.setEnabled(false);
                        mPresenter.getSmsCode(phone);
                    }
                }));
    }


    /**
     * RxTextView.textChanges emits the field's current text when subscribed as well as on every
     * edit, so the button state matches the phone field from the start.
     */
    private void setGetSmsClickable() {
        try {
            addDisposable(RxTextView.textChanges(etPhone).subscribe(charSequence -> tvGetVerificationCode.setEnabled(mPresenter.checkPhone(String.valueOf(charSequence)))));
        } catch (Exception e) {
            // If setting up the binding throws, the button is left enabled rather than stuck off.
            tvGetVerificationCode.setEnabled(true);
        }

    }

    @Override
    protected Class getPresenterClass() {
        return FactorieAddMySubAccountPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieAddMySubAccountView.class;
    }


    @Override
    public void sendCodeSuccess() {
        startTimer();
        etPhone.setEnabled(true);
    }

    @Override
    public void sendCodeFail() {
        etPhone.setEnabled(true);


    }

    /**
     * Counts down 60 seconds in one-second ticks. Each tick shows the whole seconds left by
     * integer division, so 42,700 ms shows 42. The button stays unclickable until onFinish
     * restores its label and clickability.
     */
    private void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetVerificationCode.setText(millisUntilFinished / 1000 + "s后再次获取");
                tvGetVerificationCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                etPhone.setEnabled(true);
                tvGetVerificationCode.setText(getResources().getString(R.string.get_verification_code));
                tvGetVerificationCode.setClickable(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void addMySubAccountSuccess() {
        // Cancelling first stops a pending onFinish from touching the views after finish().
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        etUserName.setText("");
        // Clearing the phone text fires the textChanges binding again, which re-runs checkPhone on
        // the empty string to set the button state.
        etPhone.setText("");
        etPhone.setEnabled(true);
        tvGetVerificationCode.setText("");
        tvGetVerificationCode.setText(getResources().getString(R.string.get_verification_code));
        tvGetVerificationCode.setClickable(true);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from reaching the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
