/*
 * Runs the dealer login screen, where a phone field, a code field, a get-code button and a submit
 * button are wired through RxBinding subscriptions registered with addDisposable. Taps go to the
 * presenter through getSmsCode and goLogin, and its callbacks sendCodeSuccess, sendCodeFail and
 * brokerLoginSuccess start the 60-second countdown, unlock the phone field, or store the login and
 * leave. The stored brokerLoginEntity preference is shared state: its absence decides whether a
 * login opens the dealer home page and whether back shows the exit dialog.
 */
package com.milario.component.ui.mine.fix.broker;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerLoginEntity;
import com.milario.component.ui.mine.fix.broker.presenter.BrokerLoginPresenter;
import com.milario.component.ui.mine.fix.broker.view.IBrokerLoginView;
import com.milario.component.widget.NewCustomDialog;
import com.milario.utils.GsonUtils;
import com.milario.utils.SharedPreferencesHelper;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.milario.uistatus.UiStatusController;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * @title 经销商登录
 * @describe 经销商登录
 */
public class BrokerLoginActivity extends BaseActivity<BrokerLoginPresenter, IBrokerLoginView> implements IBrokerLoginView {
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.tv_submit_login)
    TextView tvSubmitLogin;
    private CountDownTimer countDownTimer;
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_broker_login);
        // Binding must follow setAbContentView, since the annotated views are looked up in the
        // content just set.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTopLineGone();
        bindUiStatus(UiStatusController.CONTENT);
        setGetSmsClickable();
        setNextClick();
        // rightButton comes from the base class and opens the exit dialog directly, without the
        // stored-login check the back key applies.
        addDisposable(RxView.clicks(rightButton)
                .subscribe(unit -> {
                    showDialog();
                }));
    }

    private void setNextClick() {
        //设置过滤防止连击导致重复提交
        addDisposable(RxView.clicks(tvSubmitLogin)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    String userName = etUserName.getText().toString().trim();
                    String smsCode = etVerificationCode.getText().toString().trim();
                    // A blank number, or one checkPhone rejects, stops here with the phone error
                    // toast before the code is looked at.
                    if (TextUtils.isEmpty(userName) || !mPresenter.checkPhone(userName)) {
                        toast(getResources().getString(R.string.phone_error));
                        return;
                    }
                    if (TextUtils.isEmpty(smsCode)) {
                        toast(getResources().getString(R.string.verification_code_error));
                        return;
                    }
                    // The presenter receives the trimmed values under the keys phone and code.
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", userName);
                    map.put("code", smsCode);
                    mPresenter.goLogin(map);
                }));
        addDisposable(RxView.clicks(tvGetVerificationCode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    String phone = etUserName.getText().toString().trim();
                    // A number that fails checkPhone is ignored without a message, and the field
                    // stays editable.
                    if(mPresenter.checkPhone(phone)){
                        // The number is locked while a code is pending, and unlocked when the
                        // request is refused, the countdown ends or login succeeds.
                        etUserName.setEnabled(false);
                        mPresenter.getSmsCode(phone);
                    }
                }));
    }

    /**
     * 检测到电话号码输入正确, 则获取短信验证码为可点击状态; 否则为不可点击状态
     */
    private void setGetSmsClickable() {
        try {
            // Every text change runs checkPhone on the whole field, so the get-code button is
            // enabled only while the number passes.
            addDisposable(
                    RxTextView.textChanges(etUserName)
                            .subscribe(charSequence ->
                                    tvGetVerificationCode.setEnabled(mPresenter.checkPhone(String.valueOf(charSequence))))
            );
        } catch (Exception e) {
            // Only an exception thrown while subscribing reaches this branch, and the button is
            // then left enabled.
            tvGetVerificationCode.setEnabled(true);
        }
    }
    /*
     * 开始倒计时
     * */
    private void startTimer() {
        // Cancelling the running timer first keeps two countdowns from writing the label at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts 60000 ms in 1000 ms steps; the label shows whole seconds by integer division, so
        // 59400 ms left shows 59.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                tvGetVerificationCode.setText((millisUntilFinished / 1000) + "s后再次获取");
                // With clickable off, taps do not reach the get-code click stream until onFinish
                // or initVerificationCode turns it back on.
                tvGetVerificationCode.setClickable(false);
            }

            public void onFinish() {
                // When the countdown ends the phone field unlocks and the label resets, so a new
                // code can be requested.
                etUserName.setEnabled(true);
                tvGetVerificationCode.setText(getResources().getString(R.string.get_verification_code));
                tvGetVerificationCode.setClickable(true);
            }
        }.start();
    }
    @Override
    public void sendCodeSuccess() {
        startTimer();
    }

    @Override
    public void sendCodeFail() {
        etUserName.setEnabled(true);
    }

    @Override
    public void brokerLoginSuccess(BrokerLoginEntity brokerLoginEntity) {
        // Resetting first stops the countdown and clears the code field before the activity
        // finishes.
        initVerificationCode();
        // The old value is read before being overwritten, so an empty result means no earlier
        // dealer login was stored, and only then is the dealer home page opened.
        String loginEntityJson = SharedPreferencesHelper.getInstance().getString("brokerLoginEntity", "");
        SharedPreferencesHelper.getInstance().put("brokerLoginEntity", GsonUtils.getInstance().toJson(brokerLoginEntity));
        SharedPreferencesHelper.getInstance().put("car_token",brokerLoginEntity.token);
        if(TextUtils.isEmpty(loginEntityJson)){
            ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerHomeActivity")
                    .navigation();
        }
        finish();
    }

    @Override
    protected Class getPresenterClass() {
        return BrokerLoginPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IBrokerLoginView.class;
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onTick and onFinish from touching views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void initVerificationCode() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        etVerificationCode.setText("");
        etUserName.setEnabled(true);
        tvGetVerificationCode.setText(getResources().getString(R.string.get_verification_code));
        tvGetVerificationCode.setClickable(true);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back event is always consumed; the exit dialog shows only while no dealer
        // login is stored, otherwise back does nothing.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            String loginEntityJson = SharedPreferencesHelper.getInstance().getString("brokerLoginEntity", "");
            if(TextUtils.isEmpty(loginEntityJson)) showDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * The "是" button is the negative one: it pops the activity stack down to HomeActivity and then
     * navigates to /main/HomeActivity, while "否" only closes the dialog.
     */
    public void showDialog(){
        new NewCustomDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否退出经销商？")
                .setNegativeButton("是", (dialog, which) -> {
                    ActivityTack.getInstanse().popUntilActivity(HomeActivity.class);
                    ARouter.getInstance().build("/main/HomeActivity")
                            .navigation();
                    dialog.dismiss();
                })
                .setNegativeButtonColor(ContextCompat.getColor(this, R.color.color_999999))
                .setPositiveButton("否",
                        (dialog, which) -> {
                            dialog.dismiss();
                        })
                .create()
                .show();
    }


    }
