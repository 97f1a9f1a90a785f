/*
 * Copies the starting intent's extras into a RegionalRegisterSuccessActivity's route fields when
 * ARouter injection runs on it.
 */
package com.milario.component.ui.mine.fix.manager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegionalRegisterSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegionalRegisterSuccessActivity substitute = (RegionalRegisterSuccessActivity)target;
    // If the extra is absent, type keeps its current field value, while errInfo and phone become
    // null.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.errInfo = substitute.getIntent().getStringExtra("errInfo");
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
