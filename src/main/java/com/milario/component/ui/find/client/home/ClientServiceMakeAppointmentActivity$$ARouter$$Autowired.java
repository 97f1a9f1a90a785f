/*
 * Copies launch-intent extras into the fields of the ClientServiceMakeAppointmentActivity passed
 * to inject, reading each string extra by its key and each int extra by its key.
 */
package com.milario.component.ui.find.client.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientServiceMakeAppointmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
	@Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);ClientServiceMakeAppointmentActivity t = (ClientServiceMakeAppointmentActivity)target;
    t.factory_id = t.getIntent().getStringExtra("factory_id");
    t.factoryFindEntity = t.getIntent().getStringExtra("factoryFindEntity");
    // The int extras car_id and alter fall back to the field's current value when absent, and the
    // "date" key fills dateStr.
    t.goodEntity = t.getIntent().getStringExtra("goodEntity");t.orderNum = t.getIntent().getStringExtra("orderNum");t.car_id = t.getIntent().getIntExtra("car_id", t.car_id);t.alter = t.getIntent().getIntExtra("alter", t.alter);t.dateStr = t.getIntent().getStringExtra("date");t.time = t.getIntent().getStringExtra("time");}
}
