/*
 * Fills DoctorPaySuccessActivity's orderNo from the intent that launched it whenever
 * ARouter.getInstance().inject is called on that activity.
 */
package com.milario.component.ui.find.doctor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DoctorPaySuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoctorPaySuccessActivity substitute = (DoctorPaySuccessActivity)target;
    // Reads the "orderno" string extra; if the intent does not carry it, orderNo becomes null.
    substitute.orderNo = substitute.getIntent().getStringExtra("orderno");
  }
}
