/*
 * Fills SeckillActivity's seckillId field from its launch intent when ARouter.getInstance().inject
 * is called on the activity; SeckillActivity does this in initViews.
 */
package com.milario.component.ui.home.good.seckill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SeckillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SeckillActivity substitute = (SeckillActivity)target;
    // If the intent has no "seckillId" extra, getStringExtra leaves the field null.
    substitute.seckillId = substitute.getIntent().getStringExtra("seckillId");
  }
}
