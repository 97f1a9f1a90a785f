/*
 * Copies intent extras into BrokerRegisterSuccessActivity's fields when ARouter injects it. The
 * activity reads these fields immediately after the injection call.
 */
package com.milario.component.ui.mine.fix.broker;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BrokerRegisterSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BrokerRegisterSuccessActivity substitute = (BrokerRegisterSuccessActivity)target;
    // Each int extra falls back to the field's current value, so a missing "userType" or "type"
    // leaves the field unchanged. A missing String extra comes back as null.
    substitute.userType = substitute.getIntent().getIntExtra("userType", substitute.userType);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.errInfo = substitute.getIntent().getStringExtra("errInfo");
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
