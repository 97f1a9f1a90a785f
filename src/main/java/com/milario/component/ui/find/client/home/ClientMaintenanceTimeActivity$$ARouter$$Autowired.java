/*
 * Reads the "carId" extra from the launching Intent of a ClientMaintenanceTimeActivity into its
 * carId field when ARouter injection runs, after first looking up ARouter's SerializationService.
 */
package com.milario.component.ui.find.client.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientMaintenanceTimeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientMaintenanceTimeActivity substitute = (ClientMaintenanceTimeActivity)target;
    // If the extra is absent, the current carId value is kept.
    substitute.carId = substitute.getIntent().getIntExtra("carId", substitute.carId);
  }
}
