/*
 * Fills DiscountSuitActivity's goodsId from the launching Intent's "goodsId" string extra whenever
 * ARouter injects into that activity.
 */
package com.milario.component.ui.home.good;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DiscountSuitActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DiscountSuitActivity substitute = (DiscountSuitActivity)target;
    // If the extra is absent, getStringExtra returns null and goodsId is set to null.
    substitute.goodsId = substitute.getIntent().getStringExtra("goodsId");
  }
}
