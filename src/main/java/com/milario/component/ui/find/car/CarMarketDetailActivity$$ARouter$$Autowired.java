/*
 * Copies the "id" string extra from the launching intent into CarMarketDetailActivity.id during
 * ARouter injection; the detail screen later sends this id to its presenter, and it is null if the
 * extra was absent.
 */
package com.milario.component.ui.find.car;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarMarketDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarMarketDetailActivity substitute = (CarMarketDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
