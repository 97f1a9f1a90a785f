/*
 * Checks the second entry of a six-digit payment password against the one passed in the route as
 * "pw". Digits typed on a custom keyboard dialog go into PasswordView and are mirrored into
 * mHidePw, whose text changes enable next at exactly six characters. A throttled next asks the
 * presenter to compare the two, then to set or reset the password. On setSuccess the earlier
 * SetPassWordActivity is removed from the activity stack and this screen finishes.
 */
package com.milario.component.ui.mine.account;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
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
import com.milario.presenter.mine.account.SetPassWordPresenter;
import com.milario.common.tools.ActivityTack;
import com.milario.view.mine.account.ISetPassWordView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.concurrent.TimeUnit;

@Route(path = "/account/ConfirmPwActivity")
public class ConfirmPwActivity extends BaseActivity<SetPassWordPresenter, ISetPassWordView> implements
	ISetPassWordView {
	@Autowired(name = "pw")
	String password;
	/**
	 * The flow SetPassWordActivity runs: 1 creates the first payment password; 2 (reset) and 4
	 * (change) replace an existing one.
	 */
	@Autowired
	int type;
	@BindView(R.id.confirm_passwordEdt)
	PasswordView mPasswordEditText;
	@BindView(R.id.confirm_pw_next)
	TextView mTxtNext;
	@BindView(R.id.confirm_password)
	TextView mHidePw;
	Dialog passwordDialog;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_verify_confirm_pw);
		// Injection fills password and type, so it must run before submitPassword can read them.
		ARouter.getInstance().inject(this);
		ButterKnife.bind(this);
		setupListeners();
		observeNextClick();
	}

	@OnClick(R.id.confirm_password_back)
	void back() {
		finish();
	}

	@Override
	protected Class getPresenterClass() {
		return SetPassWordPresenter.class;
	}

	@Override
	protected Class getViewClass() {
		return ISetPassWordView.class;
	}

	private void observeNextClick() {
		addDisposable(RxView.clicks(mTxtNext).throttleFirst(2, TimeUnit.SECONDS)
			.subscribe(this::onNextClicked));
	}

	private void onNextClicked(Object event) throws Exception {
		submitPassword();
	}

	private void submitPassword() {
		String pw = mHidePw.getText().toString().trim();
		// On a match the route password is sent, since it equals the re-entered one.
		if (mPresenter.checkPw(password, pw)) {
			// Any type other than 1 goes through resetPassWord.
			if (type == 1) {
				mPresenter.setPassWord(password);
			} else {
				mPresenter.resetPassWord(password);
			}
		} else {
			toast("密码不一致，请重新设置");
		}

	}

	private void onPasswordEditClick(View v) {
		showPasswordKeyboard();
	}

	private void setupListeners() {
		mPasswordEditText.setOnClickListener(this::onPasswordEditClick);
		mPasswordEditText.setPasswordFullListener(this::onPasswordFull);
		try {
			// If subscribing fails, next stays enabled and the presenter's comparison still guards
			// the submit.
			addDisposable(RxTextView.textChanges(mHidePw).subscribe(this::updateNextEnabled));
		} catch (Exception e) {
			mTxtNext.setEnabled(true);
		}
	}

	private void onPasswordFull(String s) {
		// The keyboard closes once PasswordView reports that it is full.
		if (passwordDialog != null) {
			passwordDialog.dismiss();
		}

	}

	private void updateNextEnabled(CharSequence event) throws Exception {
		// With five digits entered the length is 5, so next is disabled; the sixth digit enables
		// it.
		mTxtNext.setEnabled(!TextUtils.isEmpty(event) && event.length() == 6);
	}

	private void showPasswordKeyboard() {
		// Each tap on PasswordView opens a new dialog and stores it, replacing the earlier
		// reference.
		passwordDialog = CommonDialogs.showKeyBoard(this, new CommonDialogs.DialogKeyBoardClickListener() {
			@Override
			public void input(String key) {
				mPasswordEditText.addPassword(key);
				// Mirroring the text feeds the text-change stream and gives submitPassword its
				// value.
				mHidePw.setText(mPasswordEditText.getText());
			}

			@Override
			public void del() {
				mPasswordEditText.deletePassword();
				mHidePw.setText(mPasswordEditText.getText());
			}
		});}

	@Override
	public void setSuccess() {
		toast("设置支付密码成功");
		// Removing the first-entry screen means finishing here returns past it.
		ActivityTack.getInstanse().removeActivityByClass(SetPassWordActivity.class);
		finish();
	}

	@Override
	public void setFail() {
		toast("设置支付密码失败，请重试设置");
	}

	@Override
	public void verifySuccess() {
	}

	@Override
	public void verifyFail() {
	}
}
