/*
 * Binds BindPhoneActivity's four view fields and routes clicks on the get-code view to its click
 * method. unbind clears them once and throws if called again.
 */
package com.milario.component.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
	private BindPhoneActivity target;

	private View viewGetSms;

	@UiThread
	public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
		this.target = target;

		View view;
		target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone, "field 'mEtPhone'", EditText.class);
		target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_bind_sms, "field 'mEtCode'", EditText.class);
		// One view serves as both a field and a click target, so it is found once and castView
		// checks that it is a TextView.
		view = Utils.findRequiredView(source, R.id.bind_get_sms, "field 'mTxtGetCode' and method 'click'");
		target.mTxtGetCode = Utils.castView(view, R.id.bind_get_sms, "field 'mTxtGetCode'", TextView.class);
		viewGetSms = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		// Next gets no click binding here; the activity handles its clicks through a throttled
		// RxView stream.
		target.mTxtNext = Utils.findRequiredViewAsType(source, R.id.bind_phone_next, "field 'mTxtNext'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BindPhoneActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mEtPhone = null;
		target.mEtCode = null;
		target.mTxtGetCode = null;
		target.mTxtNext = null;

		// This is the only listener attached here, so it is the only one removed.
		viewGetSms.setOnClickListener(null);
		viewGetSms = null;
	}
}
