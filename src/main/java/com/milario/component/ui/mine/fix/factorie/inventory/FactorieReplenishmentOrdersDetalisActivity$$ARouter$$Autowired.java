package com.milario.component.ui.mine.fix.factorie.inventory;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Runs through the ARouter inject call in initViews and fills the activity's fields from its
 * launching intent.
 */
public class FactorieReplenishmentOrdersDetalisActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieReplenishmentOrdersDetalisActivity substitute = (FactorieReplenishmentOrdersDetalisActivity)target;
    // Reads the "orderNum" extra, which is null when it is absent.
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
  }
}
