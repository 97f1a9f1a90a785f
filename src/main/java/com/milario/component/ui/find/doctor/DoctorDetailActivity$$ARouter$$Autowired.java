/*
 * Sets the target DoctorDetailActivity's doctorId from the intent's string extra "doctorId" when
 * ARouter injects into it. There is no default here, so a missing extra leaves doctorId null.
 */
package com.milario.component.ui.find.doctor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DoctorDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoctorDetailActivity substitute = (DoctorDetailActivity)target;
    substitute.doctorId = substitute.getIntent().getStringExtra("doctorId");
  }
}
