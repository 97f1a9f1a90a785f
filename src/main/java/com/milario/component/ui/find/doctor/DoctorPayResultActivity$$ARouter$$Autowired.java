/*
 * Fills DoctorPayResultActivity's ordersn from the "orderno" intent extra when
 * ARouter.getInstance().inject is called on that activity.
 */
package com.milario.component.ui.find.doctor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DoctorPayResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoctorPayResultActivity substitute = (DoctorPayResultActivity)target;
    // The extra key is "orderno", while the field is ordersn; a missing extra leaves it null.
    substitute.ordersn = substitute.getIntent().getStringExtra("orderno");
  }
}
