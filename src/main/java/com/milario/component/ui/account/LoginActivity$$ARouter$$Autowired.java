/*
 * Copies the is_new_login intent extra into LoginActivity when ARouter injects into that activity,
 * as LoginActivity.initViews requests. The field is overwritten only when the extra is present, so
 * a launch without it keeps the "0" the field starts with.
 */
package com.milario.component.ui.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity) target;
    // Reads the is_new_login extra. When it is absent, the field keeps its "0" default.
    String isNewLogin = substitute.getIntent().getStringExtra("is_new_login");
    if (isNewLogin != null) {
      substitute.isNewLogin = isNewLogin;
    }
  }
}
