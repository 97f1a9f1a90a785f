/*
 * Fills GoodsDetailsActivity fields from its launch intent when ARouter injects it: goodsId as a
 * string, isLimitBuy and order_type as ints.
 */
package com.milario.component.ui.home.good;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsDetailsActivity substitute = (GoodsDetailsActivity)target;
    substitute.goodsId = substitute.getIntent().getStringExtra("goodsId");
    // Absent int extras fall back to the field's current value; an absent goodsId becomes null.
    substitute.isLimitBuy = substitute.getIntent().getIntExtra("isLimitBuy", substitute.isLimitBuy);
    substitute.order_type = substitute.getIntent().getIntExtra("order_type", substitute.order_type);
  }
}
