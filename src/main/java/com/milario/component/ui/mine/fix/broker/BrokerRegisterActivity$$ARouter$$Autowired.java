/*
 * Copies launch-intent extras into the fields of the BrokerRegisterActivity passed to inject.
 * phone and token are read as strings. userType and from are read as ints whose defaults are the
 * fields' current values, so an absent int extra leaves the field unchanged.
 */
package com.milario.component.ui.mine.fix.broker;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BrokerRegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BrokerRegisterActivity substitute = (BrokerRegisterActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.token = substitute.getIntent().getStringExtra("token");
    substitute.userType = substitute.getIntent().getIntExtra("userType", substitute.userType);
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
  }
}
