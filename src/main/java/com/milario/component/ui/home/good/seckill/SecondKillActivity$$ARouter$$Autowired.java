/*
 * Copies the "seckillId" string extra from the launching Intent into SecondKillActivity's public
 * seckillId field whenever ARouter injects that activity.
 */
package com.milario.component.ui.home.good.seckill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SecondKillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SecondKillActivity substitute = (SecondKillActivity)target;
    // getStringExtra returns null when the Intent has no "seckillId" extra, so the field can stay
    // null.
    substitute.seckillId = substitute.getIntent().getStringExtra("seckillId");
  }
}
