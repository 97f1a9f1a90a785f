/*
 * Copies the launching intent's extras into the car-line screen's fields. The integer "id" extra
 * falls back to the field's current value when it is absent. Each of the three string fields
 * becomes null when its extra is missing.
 */
package com.milario.component.ui.find.client.mycar;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientSelectVehicleLineActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientSelectVehicleLineActivity substitute = (ClientSelectVehicleLineActivity)target;
    // Passing substitute.id as the default leaves the field untouched when no "id" extra was sent.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.brandname = substitute.getIntent().getStringExtra("brandname");
    substitute.qiniu = substitute.getIntent().getStringExtra("qiniu");
    substitute.initial = substitute.getIntent().getStringExtra("initial");
  }
}
