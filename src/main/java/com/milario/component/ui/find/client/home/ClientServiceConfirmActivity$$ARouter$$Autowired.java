/*
 * Copies the confirm screen's launch extras into the activity when ARouter injection runs. The two
 * int fields keep their current values when an extra is absent, while the three string fields
 * become null.
 */
package com.milario.component.ui.find.client.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientServiceConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientServiceConfirmActivity t = (ClientServiceConfirmActivity)target;
    t.car_id = t.getIntent().getIntExtra("car_id", t.car_id);
    t.factory_id = t.getIntent().getIntExtra("factory_id", t.factory_id);
    // The extra key is spelled exactly as the field name, so the sender must use the same key.
    t.orerNum = t.getIntent().getStringExtra("orerNum");
    t.date = t.getIntent().getStringExtra("date");
    t.time = t.getIntent().getStringExtra("time");
  }
}
