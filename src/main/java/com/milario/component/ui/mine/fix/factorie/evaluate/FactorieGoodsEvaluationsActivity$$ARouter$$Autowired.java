/*
 * Fills FactorieGoodsEvaluationsActivity.goodsId from the intent's "goodId" string extra when
 * ARouter injects the activity; the extra key and the field name differ.
 */
package com.milario.component.ui.mine.fix.factorie.evaluate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieGoodsEvaluationsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieGoodsEvaluationsActivity substitute = (FactorieGoodsEvaluationsActivity)target;
    // Left null when the intent has no such extra.
    substitute.goodsId = substitute.getIntent().getStringExtra("goodId");
  }
}
