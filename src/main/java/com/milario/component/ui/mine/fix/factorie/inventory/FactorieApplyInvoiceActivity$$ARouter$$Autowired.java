/*
 * Fills the activity's orderNum and orderPrice from the launching intent's string extras with
 * those same keys when ARouter injects into it; a missing extra leaves the field null.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieApplyInvoiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieApplyInvoiceActivity substitute = (FactorieApplyInvoiceActivity)target;
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
    substitute.orderPrice = substitute.getIntent().getStringExtra("orderPrice");
  }
}
