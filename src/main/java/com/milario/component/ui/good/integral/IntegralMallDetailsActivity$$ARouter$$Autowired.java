/*
 * Copies the launching intent's "goodsId" string extra into IntegralMallDetailsActivity's goodsId
 * field when inject runs, after resolving ARouter's SerializationService; a missing extra leaves
 * the field null rather than its empty default.
 */
package com.milario.component.ui.good.integral;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IntegralMallDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IntegralMallDetailsActivity substitute = (IntegralMallDetailsActivity)target;
    substitute.goodsId = substitute.getIntent().getStringExtra("goodsId");
  }
}
