/*
 * Copies the "credit" string extra from the launching intent into
 * CarExchangeSuccessActivity.credit when ARouter injects the activity; if the extra is absent,
 * credit becomes null.
 */
package com.milario.component.ui.find.car;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarExchangeSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarExchangeSuccessActivity substitute = (CarExchangeSuccessActivity)target;
    substitute.credit = substitute.getIntent().getStringExtra("credit");
  }
}
