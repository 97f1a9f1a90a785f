/*
 * Fills the activity's orderType and come fields from int extras of the same names on its
 * launching intent. When an extra is absent, getIntExtra returns the field's current value, so the
 * field keeps it.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieReplenishmentOrdersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieReplenishmentOrdersActivity substitute = (FactorieReplenishmentOrdersActivity)target;
    substitute.orderType = substitute.getIntent().getIntExtra("orderType", substitute.orderType);
    substitute.come = substitute.getIntent().getIntExtra("come", substitute.come);
  }
}
