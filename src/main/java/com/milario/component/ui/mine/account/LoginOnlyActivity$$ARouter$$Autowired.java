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

    // The assignment runs only when the intent holds a value, so the field's initial value is
    // kept otherwise.
    String isNewLogin = substitute.getIntent().getStringExtra("is_new_login");
    if (isNewLogin != null) {
      substitute.isNewLogin = isNewLogin;
    }
  }
}
