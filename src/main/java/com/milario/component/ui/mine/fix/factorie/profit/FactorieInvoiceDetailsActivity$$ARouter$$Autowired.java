/*
 * Copies the "orderNum" string extra from the activity's intent into its orderNum field when
 * ARouter's inject is called on that activity.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieInvoiceDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieInvoiceDetailsActivity substitute = (FactorieInvoiceDetailsActivity)target;
    // getStringExtra returns null when the extra is absent, so orderNum is null in that case.
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
  }
}
