/*
 * Copies the "good_id" string extra from the launching Intent into the good_id field of the
 * inventory-check details activity when ARouter injection runs for it.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieInventoryCheckDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieInventoryCheckDetailsActivity substitute = (FactorieInventoryCheckDetailsActivity)target;
    // The field is left null when the Intent carries no "good_id" extra.
    substitute.good_id = substitute.getIntent().getStringExtra("good_id");
  }
}
