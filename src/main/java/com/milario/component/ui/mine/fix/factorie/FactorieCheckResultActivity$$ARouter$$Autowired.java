/*
 * Copies the "orderNum" string extra from the target activity's intent into its orderNum field
 * when ARouter.getInstance().inject is called on it. The target must be a
 * FactorieCheckResultActivity, or the cast throws.
 */
package com.milario.component.ui.mine.fix.factorie;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieCheckResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieCheckResultActivity substitute = (FactorieCheckResultActivity)target;
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
  }
}
