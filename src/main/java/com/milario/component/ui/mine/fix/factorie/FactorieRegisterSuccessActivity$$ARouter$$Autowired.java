/*
 * When ARouter injects FactorieRegisterSuccessActivity, this copies the starting Intent's extras
 * "type", "errInfo", "token" and "factoryType" into its fields. A missing int extra keeps the
 * field's current value; a missing string extra becomes null.
 */
package com.milario.component.ui.mine.fix.factorie;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieRegisterSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieRegisterSuccessActivity substitute = (FactorieRegisterSuccessActivity)target;
    // The fallback is the field's own value (0 by default), so a missing "type" matches neither
    // the 2 nor the 3 branch in the activity.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.errInfo = substitute.getIntent().getStringExtra("errInfo");
    substitute.token = substitute.getIntent().getStringExtra("token");
    substitute.factoryType = substitute.getIntent().getStringExtra("factoryType");
  }
}
