/*
 * Fills three fields of a DoctorSubmitOrderActivity from its launching intent. The order entity is
 * parsed from the "entity" string extra through ARouter's SerializationService, while orderId and
 * orderNo are copied as plain strings, so inject must be called once the intent is set.
 */
package com.milario.component.ui.find.doctor;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.model.entity.DoctorSubmitOrder;

public class DoctorSubmitOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every inject; when no SerializationService is registered, entity keeps its
    // previous value and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoctorSubmitOrderActivity substitute = (DoctorSubmitOrderActivity)target;
    if (null != serializationService) {
      substitute.entity = serializationService.parseObject(substitute.getIntent().getStringExtra("entity"), new TypeWrapper<DoctorSubmitOrder>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'entity' in class 'DoctorSubmitOrderActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
  }
}
