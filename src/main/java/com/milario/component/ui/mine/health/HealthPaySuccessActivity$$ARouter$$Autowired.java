/*
 * Fills HealthPaySuccessActivity's credit and currency from the string extras of the same names
 * when the activity calls ARouter.inject.
 */
package com.milario.component.ui.mine.health;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HealthPaySuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HealthPaySuccessActivity substitute = (HealthPaySuccessActivity)target;
    // getStringExtra returns null for an absent extra, which the activity's currency check treats
    // as empty.
    substitute.credit = substitute.getIntent().getStringExtra("credit");
    substitute.currency = substitute.getIntent().getStringExtra("currency");
  }
}
