/*
 * Copies the launching intent's extras into a GoodsDetailsActivity. The "goodsId" string extra
 * goes into goodsId, and the "isLimitBuy" int extra goes into limitBuy, which keeps its current
 * value when that extra is absent.
 */
package com.milario.component.ui.good;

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
    substitute.limitBuy = substitute.getIntent().getIntExtra("isLimitBuy", substitute.limitBuy);
  }
}
