/*
 * Copies the "credit" and "currency" string extras of the launching Intent into the same-named
 * fields of the HealthPaySuccessActivity passed in. The activity calls ARouter inject before it
 * reads those fields.
 */
package com.milario.component.ui.find.health;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HealthPaySuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HealthPaySuccessActivity substitute = (HealthPaySuccessActivity)target;
    // getStringExtra returns null when the extra is absent, and the activity treats a null
    // currency as zero.
    substitute.credit = substitute.getIntent().getStringExtra("credit");
    substitute.currency = substitute.getIntent().getStringExtra("currency");
  }
}
