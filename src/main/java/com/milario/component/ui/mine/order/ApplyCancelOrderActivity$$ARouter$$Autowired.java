/*
 * Copies the "orderId" string extra from the launching intent into the cancel-order screen's
 * orderId field. An absent extra leaves it null. The screen runs this injection before it loads
 * data for that id.
 */
package com.milario.component.ui.mine.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplyCancelOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyCancelOrderActivity substitute = (ApplyCancelOrderActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
