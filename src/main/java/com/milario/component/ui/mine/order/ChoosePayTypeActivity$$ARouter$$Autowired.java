/*
 * Copies intent extras into the pay-type screen's fields when ARouter injection runs on it. The
 * extra "orderId" lands in orderNo, and the two int extras fall back to the field's current value
 * when absent, so order_type stays 0 and goodsType stays 0.
 */
package com.milario.component.ui.mine.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChoosePayTypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChoosePayTypeActivity substitute = (ChoosePayTypeActivity)target;
    substitute.orderNo = substitute.getIntent().getStringExtra("orderId");
    substitute.addressid = substitute.getIntent().getStringExtra("addressid");
    substitute.paymentMark = substitute.getIntent().getStringExtra("paymentMark");
    substitute.goodsType = substitute.getIntent().getIntExtra("goodsType", substitute.goodsType);
    substitute.order_type = substitute.getIntent().getIntExtra("order_type", substitute.order_type);
  }
}
