/*
 * Connects AccountSafeActivity's four TextView fields and its click method to views found under a
 * given root view, and undoes that in unbind. Each of the three clickable views gets a
 * DebouncingOnClickListener that forwards to target.click, which switches on the view id. The
 * views are kept in fields so unbind can detach their listeners. unbind works once; a second call
 * throws because target is already null.
 */
package com.milario.component.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
	private AccountSafeActivity target;

	private View viewChangePhone;
	private View viewChangePw;
	private View viewBindWx;

	@UiThread
	public AccountSafeActivity_ViewBinding(AccountSafeActivity target, View source) {
		this.target = target;

		View view;
		// The quoted string names the field in the error raised when the id is missing or the view
		// is not a TextView.
		target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.account_safe_phone, "field 'mTxtPhone'", TextView.class);
		target.mTxtPhonePre = Utils.findRequiredViewAsType(source, R.id.account_safe_phone_pre, "field 'mTxtPhonePre'", TextView.class);
		target.mTxtWx = Utils.findRequiredViewAsType(source, R.id.account_safe_wx, "field 'mTxtWx'", TextView.class);
		target.mTxtPayPass = Utils.findRequiredViewAsType(source, R.id.account_safe_pay_pass, "field 'mTxtPayPass'", TextView.class);
		view = Utils.findRequiredView(source, R.id.account_safe_change_phone, "method 'click'");
		viewChangePhone = view;
		// The debouncing listener drops a click that closely follows another, so a double tap runs
		// click once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.account_safe_change_pw, "method 'click'");
		viewChangePw = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.account_safe_bind_wx, "method 'click'");
		viewBindWx = view;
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
		// A local copy is needed because the field is cleared before the activity's fields are
		// nulled through it.
		AccountSafeActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTxtPhone = null;
		target.mTxtPhonePre = null;
		target.mTxtWx = null;
		target.mTxtPayPass = null;

		// Removing the listeners stops the views from keeping the activity reachable through the
		// anonymous listener classes.
		viewChangePhone.setOnClickListener(null);
		viewChangePhone = null;
		viewChangePw.setOnClickListener(null);
		viewChangePw = null;
		viewBindWx.setOnClickListener(null);
		viewBindWx = null;
	}
}
