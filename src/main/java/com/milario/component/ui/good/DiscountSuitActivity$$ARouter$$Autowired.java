/*
 * Copies the goodsId string extra from the launching intent into the activity's goodsId field when
 * ARouter runs injection on it.
 */
package com.milario.component.ui.good;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DiscountSuitActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DiscountSuitActivity substitute = (DiscountSuitActivity)target;
    // If the extra is missing, goodsId is left null and is passed unchanged to the goods-group
    // request.
    substitute.goodsId = substitute.getIntent().getStringExtra("goodsId");
  }
}
