/*
 * Copies the route extras type, errInfo, token and factoryType from the activity's intent into its
 * matching fields when ARouter injects it.
 */
package com.milario.component.ui.mine.fix.factorie.register;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieRegisterSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieRegisterSuccessActivity substitute = (FactorieRegisterSuccessActivity)target;
    // A missing type extra leaves the field's current value, which for an unset int field is 0.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // String extras become null when absent.
    substitute.errInfo = substitute.getIntent().getStringExtra("errInfo");
    substitute.token = substitute.getIntent().getStringExtra("token");
    substitute.factoryType = substitute.getIntent().getStringExtra("factoryType");
  }
}
