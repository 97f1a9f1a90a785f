/*
 * Injects the payment-result extras into PayResultActivity for ARouter, copying each Intent extra
 * into the matching activity field; the "orderId" extra is stored in orderNo.
 */
package com.milario.component.ui.mine.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayResultActivity substitute = (PayResultActivity)target;
    substitute.alipayNo = substitute.getIntent().getStringExtra("alipayNo");
    substitute.orderNo = substitute.getIntent().getStringExtra("orderId");
    substitute.type = substitute.getIntent().getStringExtra("type");
    // For the two int extras, the field's current value is the default, so a missing extra leaves
    // result at 0 and order_type at 0.
    substitute.result = substitute.getIntent().getIntExtra("result", substitute.result);
    substitute.order_type = substitute.getIntent().getIntExtra("order_type", substitute.order_type);
  }
}
