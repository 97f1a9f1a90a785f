/*
 * Reads the goodsId string extra from the launching intent into EvaluateActivity.goodsId when
 * ARouter's inject is called on that activity; an absent extra leaves it null.
 */
package com.milario.component.ui.home.good.evaluate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EvaluateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EvaluateActivity targetParameter = (EvaluateActivity)target;
    targetParameter.goodsId = targetParameter.getIntent().getStringExtra("goodsId");
  }
}
