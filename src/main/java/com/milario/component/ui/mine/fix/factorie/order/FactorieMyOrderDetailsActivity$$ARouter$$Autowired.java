/*
 * Injector that ARouter runs for FactorieMyOrderDetailsActivity when the activity calls inject; it
 * copies the launch intent's extra into the activity's package-visible field.
 */
package com.milario.component.ui.mine.fix.factorie.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieMyOrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieMyOrderDetailsActivity substitute = (FactorieMyOrderDetailsActivity)target;
    // getStringExtra yields null when the intent lacks "orderNum", and that null is then sent as
    // the order number.
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
  }
}
