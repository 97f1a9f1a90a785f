/*
 * Reads the orderNum string extra from the launching intent into the logistics activity's field;
 * when the extra is absent, the field becomes null.
 */
package com.milario.component.ui.mine.fix.factorie.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieLookOverLogisticsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up from ARouter on each inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieLookOverLogisticsActivity substitute = (FactorieLookOverLogisticsActivity)target;
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
  }
}
