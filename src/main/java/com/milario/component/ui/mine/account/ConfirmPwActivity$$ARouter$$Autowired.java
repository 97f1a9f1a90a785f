/*
 * Copies the launching intent's extras into a ConfirmPwActivity: inject casts the target, then
 * reads "pw" into password and "type" into type, so it must run before either field is read.
 */
package com.milario.component.ui.mine.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConfirmPwActivity$$ARouter$$Autowired implements ISyringe {
	private SerializationService serializationService;

	@Override
	public void inject(Object target) {
		serializationService = ARouter.getInstance().navigation(SerializationService.class);
		ConfirmPwActivity substitute = (ConfirmPwActivity)target;
		// Reads the "pw" string extra. password stays null if the caller put none.
		substitute.password = substitute.getIntent().getStringExtra("pw");
		// When no "type" extra was put, type keeps its current value, 0 by default.
		substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
	}
}
