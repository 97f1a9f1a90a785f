/*
 * Lets the user enter a phone number and an SMS code and submit them to bind the phone.
 * Text-change streams enable "get code" only while the presenter accepts the phone, and enable
 * "next" only while a code is also present. Sending a code starts a 60-second countdown that
 * blocks repeat taps, and resetCountDown restores the button. Next clicks are throttled, checked
 * again, then passed to presenter.verify. On success a MobileChangeEvent carries the number and
 * the screen closes.
 */
package com.milario.component.ui.account;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.bus.event.MobileChangeEvent;
import com.milario.presenter.account.BindPhonePresenter;
import com.milario.utils.StringUtils;
import com.milario.view.account.BindPhoneView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号码界面
 */

@Route(path = "/account/BindPhoneActivity")
public class BindPhoneActivity extends BaseActivity<BindPhonePresenter, BindPhoneView> implements
	BindPhoneView {

	@BindView(R.id.et_bind_phone)
	EditText mEtPhone;
	@BindView(R.id.et_bind_sms)
	EditText mEtCode;
	@BindView(R.id.bind_get_sms)
	TextView mTxtGetCode;
	@BindView(R.id.bind_phone_next)
	TextView mTxtNext;

	CountDownTimer countDownTimer;

	@Override
	protected void onPrepare() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling keeps ticks from writing to the views of a destroyed activity.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	@Override
	protected void initView() {
		setContentLayout(R.layout.activity_bind_phone);
		setToolbarTitle(R.string.bind_phone_title);
		ButterKnife.bind(this);
		observeInputs();
		observePhoneForCode();
		bindNextClick();
	}

	@Override
	protected Class getPresenterClass() {
		return BindPhonePresenter.class;
	}

	@Override
	protected Class getViewClass() {
		return BindPhoneView.class;
	}

	private void observeInputs() {
		try {
			// combineLatest emits once both fields have emitted, and RxBinding emits the current
			// text on subscribe, so the button state is set at once. If subscribing fails, next
			// stays enabled and submitVerify still validates.
			addDisposable(Observable.combineLatest(RxTextView.textChanges(mEtPhone),
				RxTextView.textChanges(mEtCode), this::checkInputs).subscribe(this::setNextEnabled));
		} catch (Exception e) {
			mTxtNext.setEnabled(true);
		}
	}

	private Boolean checkInputs(CharSequence phone, CharSequence pass) throws Exception {
		if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pass)) {
			return false;
		}
		// Both fields must be non-empty. The phone format is left to the presenter, and the code's
		// content is not checked here.
		return presenter.checkPhone(String.valueOf(phone));
	}

	private void setNextEnabled(Boolean enabled) throws Exception {
		mTxtNext.setEnabled(enabled);
	}

	private void observePhoneForCode() {
		try {
			addDisposable(RxTextView.textChanges(mEtPhone).subscribe(new Consumer() {
				@Override
				public void accept(Object o) throws Exception {
					setGetCodeEnabled((CharSequence) o);
				}

				public void setGetCodeEnabled(CharSequence phone) {
					// This runs for every edit of the phone field, including the initial text.
					mTxtGetCode.setEnabled(presenter.checkPhone(String.valueOf(phone)));
				}
			}));
		} catch (Exception e) {
			mTxtGetCode.setEnabled(true);
		}
	}

	private void bindNextClick() {
		// throttleFirst passes the first click and drops the others within 2 seconds, so a double
		// tap sends one verify.
		addDisposable(RxView.clicks(mTxtNext).throttleFirst(2, TimeUnit.SECONDS)
			.subscribe(this::onNextClicked));
	}

	private void onNextClicked(Object o) throws Exception {
		submitVerify();
	}

	@OnClick(R.id.bind_get_sms)
	void click(View v) {
		String phone = mEtPhone.getText().toString().trim();
		// An invalid number sends no SMS request, even if the button is still clickable.
		if (presenter.checkPhone(phone)) {
			presenter.getSmsCode(phone);
		}
	}

	void submitVerify() {
		String phone = mEtPhone.getText().toString().trim();
		String pass = mEtCode.getText().toString().trim();
		// This final check uses StringUtils.isPhone, not presenter.checkPhone.
		if (!StringUtils.isPhone(phone)) {
			showToast("请输入正确的手机号");
			return;
		}
		if (TextUtils.isEmpty(pass)) {
			showToast("请输入短信验证码");
			return;
		}
		presenter.verify(phone, pass);
	}

	private void startCountDown() {
		// The old timer is cancelled so that two countdowns never write the same label.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		// The timer runs 60000 ms and ticks every 1000 ms; at 45300 ms left, 45300 / 1000 = 45, so
		// the label reads 45s后再次获取.
		countDownTimer = new CountDownTimer(1000 * 60, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				mTxtGetCode.setText(millisUntilFinished / 1000 + "s后再次获取");
				// setClickable is used, not setEnabled, so the enabled state from the phone
				// observer stays separate.
				mTxtGetCode.setClickable(false);
			}

			@Override
			public void onFinish() {
				mTxtGetCode.setText("获取验证码");
				mTxtGetCode.setClickable(true);
			}
		};
		countDownTimer.start();
	}

	@Override
	public void onCodeSent() {
		startCountDown();
		showToast("已发送验证码到您的手机，请注意查收");
	}

	@Override
	public void resetCountDown() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			// The timer is nulled so that onDestroy and the next startCountDown find none to
			// cancel.
			countDownTimer = null;
		}
		mTxtGetCode.setText(R.string.bind_phone_get_code);
		mTxtGetCode.setClickable(true);
	}

	@Override
	public void onBindSucceeded(String phone) {
		// Subscribers such as AccountSafeActivity.userMobileChange show the new number.
		EventBus.getDefault().post(new MobileChangeEvent(phone));
		showToast("绑定手机号成功");
		finish();
	}

	@Override
	public void onBindFailed() {

	}
}
