/*
 * Fills the shopId and serviceId fields of the vehicle selection activity from its launch intent,
 * and each field keeps its current value when its extra is absent. The activity triggers this
 * through ARouter's inject call.
 */
package com.milario.component.ui.find.client.mycar;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientManagementVehicleModelsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientManagementVehicleModelsActivity substitute = (ClientManagementVehicleModelsActivity)target;
    substitute.shopId = substitute.getIntent().getIntExtra("shopId", substitute.shopId);
    substitute.serviceId = substitute.getIntent().getIntExtra("serviceId", substitute.serviceId);
  }
}
