/*
 * Copies the launching intent's "goodsId" string extra into the activity's goodsId field when
 * ARouter injection runs, and also looks up the serialization service; the target must be a
 * ReplyEvaluateActivity or the cast throws.
 */
package com.milario.component.ui.home.good.evaluate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReplyEvaluateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReplyEvaluateActivity substitute = (ReplyEvaluateActivity)target;
    substitute.goodsId = substitute.getIntent().getStringExtra("goodsId");
  }
}
