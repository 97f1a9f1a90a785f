/*
 * Copies the "goodId" integer extra from the launching Intent into a BrokerSelectSpecActivity when
 * ARouter injects it.
 */
package com.milario.component.ui.mine.fix.broker;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BrokerSelectSpecActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BrokerSelectSpecActivity substitute = (BrokerSelectSpecActivity)target;
    // If the Intent has no "goodId" extra, the field keeps its current value, which is 0 for an
    // unset int field.
    substitute.goodId = substitute.getIntent().getIntExtra("goodId", substitute.goodId);
  }
}
