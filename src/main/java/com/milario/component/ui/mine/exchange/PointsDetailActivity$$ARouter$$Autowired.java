/*
 * Copies the "orderId" string extra of a PointsDetailActivity's launching Intent into its orderId
 * field when the router calls inject. The field becomes null if that extra is absent. It also
 * fetches the router's SerializationService.
 */
package com.milario.component.ui.mine.exchange;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PointsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PointsDetailActivity substitute = (PointsDetailActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
