/*
 * Fills FactorieRegisterActivity's phone and factoryType from the string extras of the intent that
 * started it. This happens when ARouter's inject runs, which the activity calls in initViews.
 */
package com.milario.component.ui.mine.fix.factorie;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieRegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieRegisterActivity substitute = (FactorieRegisterActivity)target;
    // getStringExtra returns null for a missing key, so a caller that omits an extra leaves that
    // field null.
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.factoryType = substitute.getIntent().getStringExtra("factoryType");
  }
}
