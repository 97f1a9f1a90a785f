/*
 * Copies the launching Intent's extras into IntegralMallChoosePayTypeActivity's fields when
 * ARouter injects into it. A missing string extra gives null. A missing int extra keeps the
 * field's current value.
 */
package com.milario.component.ui.home.good.integral;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IntegralMallChoosePayTypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IntegralMallChoosePayTypeActivity substitute = (IntegralMallChoosePayTypeActivity)target;
    // The "orderId" extra is stored in orderNo.
    substitute.orderNo = substitute.getIntent().getStringExtra("orderId");
    substitute.addressid = substitute.getIntent().getStringExtra("addressid");
    substitute.paymentMark = substitute.getIntent().getStringExtra("paymentMark");
    substitute.price = substitute.getIntent().getStringExtra("price");
    // The current field value is the fallback, so goodsType and order_type stay 0 when their
    // extras are absent.
    substitute.goodsType = substitute.getIntent().getIntExtra("goodsType", substitute.goodsType);
    substitute.order_type = substitute.getIntent().getIntExtra("order_type", substitute.order_type);
  }
}
