/*
 * Fills ClientShopLocationActivity's launch fields from its Intent extras during ARouter
 * injection. The shop id falls back to its current value when the extra is absent, while each of
 * the three strings becomes null.
 */
package com.milario.component.ui.find.client.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientShopLocationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientShopLocationActivity substitute = (ClientShopLocationActivity)target;
    // Passing the field itself as the default means a missing extra leaves shopId unchanged, which
    // is 0 unless it was set earlier.
    substitute.shopId = substitute.getIntent().getIntExtra("shopId", substitute.shopId);
    
    substitute.longitude = substitute.getIntent().getStringExtra("longitude");
    substitute.latitude = substitute.getIntent().getStringExtra("latitude");
    substitute.name = substitute.getIntent().getStringExtra("name");
  }
}
