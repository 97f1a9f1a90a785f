/*
 * Fills OrderGoodsEvaluationActivity's orderid and ordertype fields from the "orderId" and
 * "ordertype" string extras of its launch intent; a missing extra leaves the field null.
 */
package com.milario.component.ui.mine.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderGoodsEvaluationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if target is any other type.
    OrderGoodsEvaluationActivity substitute = (OrderGoodsEvaluationActivity)target;
    substitute.orderid = substitute.getIntent().getStringExtra("orderId");
    substitute.ordertype = substitute.getIntent().getStringExtra("ordertype");
  }
}
