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
    // Reads the is_new_login extra. When it is absent, getStringExtra returns null, replacing the
    // field's "0" default.
    substitute.isNewLogin = substitute.getIntent().getStringExtra("is_new_login");
  }
}
