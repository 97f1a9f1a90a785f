/*
 * Copies the userType and id int extras from the launching intent into a
 * MaintenanceShopDetailsActivity when ARouter injection runs.
 */
package com.milario.component.ui.mine.fix.broker;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MaintenanceShopDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MaintenanceShopDetailsActivity substitute = (MaintenanceShopDetailsActivity)target;
    // Each default is the field's current value, so a missing extra leaves the field unchanged.
    substitute.userType = substitute.getIntent().getIntExtra("userType", substitute.userType);
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
