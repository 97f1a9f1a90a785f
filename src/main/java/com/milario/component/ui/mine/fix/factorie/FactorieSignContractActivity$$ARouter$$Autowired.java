/*
 * Fills the activity's token field from the "token" string extra of its launching intent when
 * ARouter injection runs. If the extra is missing, token is set to null.
 */
package com.milario.component.ui.mine.fix.factorie;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieSignContractActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieSignContractActivity substitute = (FactorieSignContractActivity)target;
    substitute.token = substitute.getIntent().getStringExtra("token");
  }
}
