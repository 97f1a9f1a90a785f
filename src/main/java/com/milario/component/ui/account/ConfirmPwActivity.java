package com.milario.component.ui.account;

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
import com.milario.component.widget.PasswordEditText;
import com.milario.component.widget.SelectPickerDialog;
import com.milario.presenter.account.ConfirmPwPresenter;
import com.milario.common.tools.ActivityTack;
import com.milario.view.account.ConfirmPwView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.concurrent.TimeUnit;

@Route(path = "/account/ConfirmPwActivity")
public class ConfirmPwActivity extends BaseActivity<ConfirmPwPresenter, ConfirmPwView> implements
	ConfirmPwView {
	/**
	 * The first password entry, passed under the extra "pw". ARouter inject fills it in initView.
	 */
	@Autowired(name = "pw")
	String password;
	@BindView(R.id.confirm_passwordEdt)
	PasswordEditText mPasswordEditText;
	@BindView(R.id.confirm_pw_next)
	TextView mTxtNext;
	@BindView(R.id.confirm_password)
	TextView mHidePw;
	Dialog passwordDialog;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_verify_confirm_pw);
		// Injection must run before anything reads password.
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
		return ConfirmPwPresenter.class;
	}

	@Override
	protected Class getViewClass() {
		return ConfirmPwView.class;
	}

	private void observeNextClick() {
		// Only the first tap in each 2-second window submits.
		addDisposable(RxView.clicks(mTxtNext).throttleFirst(2, TimeUnit.SECONDS)
			.subscribe(this::onNextClicked));
	}

	private void onNextClicked(Object event) throws Exception {
		submitPassword();
	}

	private void submitPassword() {
		// mHidePw mirrors what was typed on the keypad dialog.
		String pw = mHidePw.getText().toString().trim();
		// The first entry is submitted only when the two entries match.
		if (presenter.checkPw(password, pw)) {
			presenter.setPassWord(password);
		} else {
			showToast("密码不一致，请重新设置");
		}

	}

	private void onPasswordEditClick(View v) {
		showPasswordKeyboard();
	}

	private void setupListeners() {
		mPasswordEditText.setOnClickListener(this::onPasswordEditClick);
		mPasswordEditText.setPasswordFullListener(this::onPasswordFull);
		try {
			addDisposable(RxTextView.textChanges(mHidePw).subscribe(this::updateNextEnabled));
		} catch (Exception e) {
			mTxtNext.setEnabled(true);
		}
	}

	private void onPasswordFull(String s) {
		// passwordDialog is null until the keypad has been opened.
		if (passwordDialog != null) {
			passwordDialog.dismiss();
		}

	}

	private void updateNextEnabled(CharSequence event) throws Exception {
		// Next is enabled only at exactly six characters. For example, 5 or 7 characters disable
		// it.
		mTxtNext.setEnabled(!TextUtils.isEmpty(event) && event.length() == 6);
	}

	private void showPasswordKeyboard() {
		passwordDialog = SelectPickerDialog.create(this, new SelectPickerDialog.PasswordKeyboardListener() {
			@Override
			public void onKeyInput(String key) {
				mPasswordEditText.addChar(key);
				// Each key copies the widget's text into mHidePw. Its textChanges stream then
				// updates the Next state.
				mHidePw.setText(mPasswordEditText.getText());
			}

			@Override
			public void onKeyDelete() {
				mPasswordEditText.deleteChar();
				mHidePw.setText(mPasswordEditText.getText());
			}
		});}

	@Override
	public void onPasswordSet() {
		showToast("设置支付密码成功");
		// SetPassWordActivity is also removed from the stack, so finishing skips past both
		// screens.
		ActivityTack.getInstanse().removeActivityByClass(SetPassWordActivity.class);
		finish();
	}

	@Override
	public void onPasswordSetFailed() {
		showToast("设置支付密码失败，请重试设置");
	}
}
