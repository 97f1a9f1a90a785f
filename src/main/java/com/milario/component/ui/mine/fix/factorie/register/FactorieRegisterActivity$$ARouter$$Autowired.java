/*
 * Fills the activity's `phone` and `factoryType` fields from string extras of the same name on its
 * launching intent; either stays null if its extra is absent. It needs the intent present, which
 * holds when `initViews` calls `ARouter.inject`.
 */
package com.milario.component.ui.mine.fix.factorie.register;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieRegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieRegisterActivity substitute = (FactorieRegisterActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.factoryType = substitute.getIntent().getStringExtra("factoryType");
  }
}
