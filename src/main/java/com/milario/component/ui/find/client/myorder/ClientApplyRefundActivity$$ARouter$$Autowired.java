/*
 * Sets the refund screen's orderNum from the launching intent's string extra, or null if the extra
 * is absent. That order number is later used both to load the refund details and in the submitted
 * request.
 */
package com.milario.component.ui.find.client.myorder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientApplyRefundActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientApplyRefundActivity substitute = (ClientApplyRefundActivity)target;
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
  }
}
