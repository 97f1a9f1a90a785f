/*
 * Copies the "goodsId" int extra of the launching intent into BrokerGoodsDetailActivity.goodsId
 * during ARouter injection, keeping the field's current value when the intent has no such extra.
 */
package com.milario.component.ui.mine.fix.broker;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BrokerGoodsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BrokerGoodsDetailActivity substitute = (BrokerGoodsDetailActivity)target;
    substitute.goodsId = substitute.getIntent().getIntExtra("goodsId", substitute.goodsId);
  }
}
