package com.milario.component.ui.mine.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginOnlyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginOnlyActivity substitute = (LoginOnlyActivity) target;

    // The assignment always runs and overwrites the field's initial value with what the intent
    // holds.
    substitute.isNewLogin = substitute.getIntent().getStringExtra("is_new_login");
  }
}
