/*
 * Copies navigation arguments into FactorieIncomeItemDetailsActivity when ARouter's inject is
 * called on it.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieIncomeItemDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieIncomeItemDetailsActivity substitute = (FactorieIncomeItemDetailsActivity)target;
    // Reads the int extra "id" set by the list screen's withInt call; if it is absent, the field
    // keeps its current value.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
