/*
 * Copies the "orderNum" string extra from the launching Intent into the detail activity's orderNum
 * field. The activity calls ARouter's inject from initViews, before it requests the order, so the
 * order number is in place when loadBaseData reads it.
 */
package com.milario.component.ui.find.client.myorder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientMyOrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientMyOrderDetailsActivity substitute = (ClientMyOrderDetailsActivity)target;
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
  }
}
