/*
 * Fills PayResultCreditActivity's routed fields from the extras of the intent that started it; the
 * extra "orderId" goes into orderNo. A missing string extra becomes null. result keeps its current
 * value as the default, which is 0 unless set earlier, so a missing result sends loadBaseData into
 * its failure branch.
 */
package com.milario.component.ui.mine.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayResultCreditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayResultCreditActivity substitute = (PayResultCreditActivity)target;
    substitute.alipayNo = substitute.getIntent().getStringExtra("alipayNo");
    substitute.orderNo = substitute.getIntent().getStringExtra("orderId");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.price = substitute.getIntent().getStringExtra("price");
    substitute.result = substitute.getIntent().getIntExtra("result", substitute.result);
  }
}
