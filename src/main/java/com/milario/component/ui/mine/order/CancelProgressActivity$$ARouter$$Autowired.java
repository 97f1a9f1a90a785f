/*
 * Fills CancelProgressActivity's orderId from the "orderId" string extra of the launching intent
 * when ARouter injects the activity. The activity injects before it requests progress, so the id
 * is set by the time the presenter is called.
 */
package com.milario.component.ui.mine.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CancelProgressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CancelProgressActivity substitute = (CancelProgressActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
