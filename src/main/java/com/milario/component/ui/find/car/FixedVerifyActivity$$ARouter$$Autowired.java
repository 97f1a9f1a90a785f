/*
 * Copies the "status" string extra from the launching intent into FixedVerifyActivity's status
 * field when the router injects into that activity. Any other target type fails the cast with a
 * ClassCastException.
 */
package com.milario.component.ui.find.car;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FixedVerifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FixedVerifyActivity substitute = (FixedVerifyActivity)target;
    substitute.status = substitute.getIntent().getStringExtra("status");
  }
}
