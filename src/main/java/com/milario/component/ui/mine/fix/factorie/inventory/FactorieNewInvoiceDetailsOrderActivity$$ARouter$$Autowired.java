/*
 * Fills the activity's orderList field from the launching intent's "orderList" string extra when
 * ARouter injects the activity, after fetching the SerializationService from ARouter.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieNewInvoiceDetailsOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieNewInvoiceDetailsOrderActivity substitute = (FactorieNewInvoiceDetailsOrderActivity)target;
    // getStringExtra gives null when the intent carries no "orderList" extra, so the field can be
    // null after injection.
    substitute.orderList = substitute.getIntent().getStringExtra("orderList");
  }
}
