/*
 * Runs the phone-and-SMS login screen for the repair-factory section. Views come from ButterKnife,
 * and the submit, get-code, right-button and phone-text streams come from RxBinding and are
 * registered with addDisposable. Input is checked with the presenter's checkPhone before goLogin
 * or getSmsCode is called, and the presenter answers through the IFactorieLoginView callbacks. One
 * countDownTimer field drives the 60-second resend lock, and initVerificationCode and onDestroy
 * cancel it. The JSON stored under "userEntity" in SharedPreferencesHelper decides both the route
 * after login and whether Back offers the exit dialog.
 */
package com.milario.component.ui.mine.fix.factorie;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieUserEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieLoginPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieLoginView;
import com.milario.component.widget.NewCustomDialog;
import com.milario.utils.GsonUtils;
import com.milario.utils.SharedPreferencesHelper;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.milario.uistatus.UiStatusController;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FactorieLoginActivity extends BaseActivity<FactorieLoginPresenter, IFactorieLoginView> implements IFactorieLoginView {

    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.tv_maintain_apply)
    TextView tvMaintainApply;
    @BindView(R.id.tv_submit_login)
    TextView tvSubmitLogin;
    /**
     * Holds the one running resend countdown, or null after initVerificationCode or onDestroy
     * cancelled it; startTimer cancels any earlier one before replacing it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, because binding looks the annotated
        // views up in it.
        setAbContentView(R.layout.activity_factorie_maintain_login);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTopLineGone();
        bindUiStatus(UiStatusController.CONTENT);
        setGetSmsClickable();
        setNextClick();

        // Tapping rightButton asks the same exit question as the Back key, but without checking
        // for a stored user.
        addDisposable(com.jakewharton.rxbinding2.view.RxView.clicks(rightButton).subscribe(o -> showDialog()));
    }

    private void setNextClick() {

        // throttleFirst passes the first tap and drops any further taps for two seconds, so a
        // double tap sends only one login request.
        Disposable nextClick = com.jakewharton.rxbinding2.view.RxView.clicks(tvSubmitLogin)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    String phone = etUserName.getText().toString().trim();
                    String sms = etVerificationCode.getText().toString().trim();

                    // An empty number or one rejected by checkPhone stops here with a toast,
                    // before the code field is checked.
                    if (TextUtils.isEmpty(phone) || !mPresenter.checkPhone(phone)) {
                        toast(getResources().getString(R.string.phone_error));
                        return;
                    }
                    if (TextUtils.isEmpty(sms)) {
                        toast(getResources().getString(R.string.verification_code_error));
                        return;
                    }

                    // The keys "phone" and "code" form the login request handed to the presenter.
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", phone);
                    map.put("code", sms);
                    mPresenter.goLogin(map);
                });
        addDisposable(nextClick);

        Disposable getVerificationClick = com.jakewharton.rxbinding2.view.RxView.clicks(tvGetVerificationCode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    String phone = etUserName.getText().toString().trim();
                    boolean isPhone = mPresenter.checkPhone(phone);
                    if (isPhone) {
                        // The phone field is locked while a code is pending so the number cannot
                        // change under it; sendCodeFail, the timer's onFinish and
                        // initVerificationCode unlock it.
                        etUserName.setEnabled(false);
                        mPresenter.getSmsCode(phone);
                    }
                });
        addDisposable(getVerificationClick);
    }

    /**
     * Keeps the get-code button enabled only while checkPhone accepts the current text;
     * textChanges also emits the current value on subscribe, so the button state is set at once.
     */
    private void setGetSmsClickable() {
        try {
            Disposable disposable = RxTextView.textChanges(etUserName)
                    .subscribe(s -> tvGetVerificationCode.setEnabled(mPresenter.checkPhone(String.valueOf(s))));
            addDisposable(disposable);
        } catch (Exception e) {
            // If subscribing throws, the button is left enabled so codes can still be requested.
            tvGetVerificationCode.setEnabled(true);
        }
    }

    /**
     * ButterKnife wires these two ids to this method, and each one only opens another route.
     */
    @OnClick({R.id.tv_maintain_apply, R.id.iv_factorie_we_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_maintain_apply:
                ARouter.getInstance()
                        .build("/factorie/FactorieRegisterActivity")
                        .navigation();
                break;
            case R.id.iv_factorie_we_chat:
                ARouter.getInstance()
                        .build("/factorie/FactorieOneClickLoginActivity")
                        .navigation();
                break;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieLoginPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieLoginView.class;
    }

    @Override
    public void sendCodeSuccess() {
        // The countdown starts only after the presenter reports that the code was sent.
        startTimer();
    }

    @Override
    public void sendCodeFail() {
        // On failure only the phone field is unlocked; the button keeps its label because no timer
        // was started.
        etUserName.setEnabled(true);
    }

    private void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for 60000 ms with a tick every 1000 ms; with 45000 ms left the label shows 45
        // followed by the retry text, since integer division drops the remainder.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetVerificationCode.setText(millisUntilFinished / 1000 + "s后再次获取");
                // Applied again on every tick so the button stays unclickable for the whole
                // countdown.
                tvGetVerificationCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                etUserName.setEnabled(true);
                tvGetVerificationCode.setText(getResources().getString(R.string.get_verification_code));
                tvGetVerificationCode.setClickable(true);

            }
        }.start();
    }

    @Override
    public void factorieLoginSuccess(FactorieUserEntity factorieUserEntity) {
        // The stored user, if there is one, is read before the new one overwrites it at the end of
        // this method.
        String factorieUserJson = SharedPreferencesHelper.getInstance().getString("userEntity", "");
        FactorieUserEntity userEntity = GsonUtils.getInstance().fromJson(factorieUserJson, FactorieUserEntity.class);
        // With no stored user, the route follows the new account's type: "child" goes to the sub
        // home and any other type to the main home.
        if (TextUtils.isEmpty(factorieUserJson)) {
            if (TextUtils.equals("child", factorieUserEntity.type)) {
                ARouter.getInstance()
                        .build("/factorie/FactorieSubHomeActivity")
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/factorie/FactorieHomeActivity")
                        .navigation();
            }
        } else {
            // If the type matches the stored user, the existing screens stay and only the code
            // input is reset; if it differs, the activity stack is cleared and the route follows
            // the stored type, so a stored "child" leads to the main home and any other stored
            // type to the sub home.
            if (TextUtils.equals(factorieUserEntity.type, userEntity.type)) {
                initVerificationCode();
            } else {
                ActivityTack.getInstanse().removeAllActivity();
                if (TextUtils.equals("child", userEntity.type)) {
                    //主账号
                    ARouter.getInstance()
                            .build("/factorie/FactorieHomeActivity")
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/factorie/FactorieSubHomeActivity")
                            .navigation();
                }
            }
        }
        // Whichever branch ran, the new user is saved and this screen closes.
        SharedPreferencesHelper.getInstance().put("userEntity", GsonUtils.getInstance().toJson(factorieUserEntity));
        finish();
    }

    @Override
    public void factorieLoginStatus(String factoryStatus, int type, String errInfo) {
        // Each routing callback resets the code input first, so coming back here shows a fresh
        // form.
        initVerificationCode();
        // factoryStatus is passed under the "token" extra, together with type and errInfo.
        ARouter.getInstance()
                .build("/factorie/FactorieRegisterSuccessActivity")
                .withInt("type", type)
                .withString("errInfo", errInfo)
                .withString("token", factoryStatus)
                .navigation();
    }


    @Override
    public void goRegisterDetial(String factorieToken) {
        initVerificationCode();
        ARouter.getInstance()
                .build("/factorie/FactorieRegisterDetialActivity")
                .withString("token", factorieToken)
                .navigation();
    }

    @Override
    public void factorieSignContract(String factorieToken) {
        initVerificationCode();
        ARouter.getInstance()
                .build("/factorie/FactorieSignContractActivity")
                .withString("token", factorieToken)
                .navigation();
    }

    /**
     * Cancels and drops the timer, clears the code, unlocks the phone field and restores the
     * button label and clickability.
     */
    public void initVerificationCode() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        etVerificationCode.setText("");
        etUserName.setEnabled(true);
        tvGetVerificationCode.setText(getResources().getString(R.string.get_verification_code));
        tvGetVerificationCode.setClickable(true);

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from reaching the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back event of a press is handled, and it is always consumed, so Back
        // never closes this screen; the exit dialog appears only when no user is stored.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (TextUtils.isEmpty(SharedPreferencesHelper.getInstance().getString("userEntity", ""))) {
                showDialog();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showDialog() {
        // "是" (yes) is set as the negative button and "否" (no) as the positive one; yes pops the
        // stack back to HomeActivity and routes to /main/HomeActivity.
        new NewCustomDialog.Builder(this).setTitle("提示").setMessage("是否退出维修厂？")
                .setNegativeButton("是", (dialog1, which) -> {
                    ActivityTack.getInstanse().popUntilActivity(HomeActivity.class);
                    ARouter.getInstance()
                            .build("/main/HomeActivity")
                            .navigation();
                    dialog1.dismiss();
                }).setNegativeButtonColor(ContextCompat.getColor(this, R.color.color_999999))
                .setPositiveButton("否", (dialog12, which) -> dialog12.dismiss())
                .create().show();
    }
}
