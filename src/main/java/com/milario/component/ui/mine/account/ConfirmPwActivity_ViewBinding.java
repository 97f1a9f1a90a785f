/*
 * Binds ConfirmPwActivity's views from a root view and later undoes that binding. The constructor
 * fills the three view fields by id and routes the back view's clicks to back(); unbind clears
 * those fields and that listener.
 */
package com.milario.component.ui.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.PasswordView;

public class ConfirmPwActivity_ViewBinding implements Unbinder {
	private ConfirmPwActivity target;

	private View viewBack;

	@UiThread
	public ConfirmPwActivity_ViewBinding(ConfirmPwActivity target, View source) {
		this.target = target;

		View view;
		// Throws if the id is missing under source or has another type; the quoted text names the
		// field in that error.
		target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.confirm_passwordEdt, "field 'mPasswordEditText'", PasswordView.class);
		target.mTxtNext = Utils.findRequiredViewAsType(source, R.id.confirm_pw_next, "field 'mTxtNext'", TextView.class);
		target.mHidePw = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'mHidePw'", TextView.class);
		// Back is the only view with a click listener, and it calls finish().
		view = Utils.findRequiredView(source, R.id.confirm_password_back, "method 'back'");
		// Kept so unbind can detach its listener.
		viewBack = view;
		// The debouncing listener drops rapid repeat clicks, so one burst of taps calls back()
		// once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.back();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ConfirmPwActivity target = this.target;
		// A second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target here marks the binding as cleared for any later unbind.
		this.target = null;

		target.mPasswordEditText = null;
		target.mTxtNext = null;
		target.mHidePw = null;

		// Clearing the listener stops the back view from holding the activity.
		viewBack.setOnClickListener(null);
		viewBack = null;
	}
}
