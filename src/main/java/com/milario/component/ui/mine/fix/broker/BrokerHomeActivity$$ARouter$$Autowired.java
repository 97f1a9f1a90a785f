/*
 * Copies the userType int extra from the launching intent into BrokerHomeActivity, keeping the
 * field's existing value when the extra is absent; it runs when the activity calls ARouter's
 * inject.
 */
package com.milario.component.ui.mine.fix.broker;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BrokerHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BrokerHomeActivity substitute = (BrokerHomeActivity)target;
    substitute.userType = substitute.getIntent().getIntExtra("userType", substitute.userType);
  }
}
