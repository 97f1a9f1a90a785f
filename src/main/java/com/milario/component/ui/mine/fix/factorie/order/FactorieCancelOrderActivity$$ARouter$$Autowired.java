/*
 * ARouter injector for FactorieCancelOrderActivity. When the activity calls inject, it copies the
 * orderNum intent extra into the activity's field.
 */
package com.milario.component.ui.mine.fix.factorie.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieCancelOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieCancelOrderActivity substitute = (FactorieCancelOrderActivity)target;
    // getStringExtra yields null when the extra is missing, and that null then reaches
    // loadPreData.
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
  }
}
