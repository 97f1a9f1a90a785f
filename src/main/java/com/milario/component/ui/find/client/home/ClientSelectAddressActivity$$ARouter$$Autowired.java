/*
 * Fills ClientSelectAddressActivity's type and selectCity from the launching Intent when ARouter
 * injects it; type keeps its current value without a "type" extra, while selectCity becomes null
 * without a "city" extra.
 */
package com.milario.component.ui.find.client.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientSelectAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientSelectAddressActivity substitute = (ClientSelectAddressActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.selectCity = substitute.getIntent().getStringExtra("city");
  }
}
