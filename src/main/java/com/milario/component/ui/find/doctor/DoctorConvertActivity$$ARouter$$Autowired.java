/*
 * Fills the target DoctorConvertActivity's come field from the intent's integer extra "come" when
 * ARouter injects into it. The field's current value is the default, so a missing extra leaves it
 * unchanged.
 */
package com.milario.component.ui.find.doctor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DoctorConvertActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoctorConvertActivity substitute = (DoctorConvertActivity)target;
    substitute.come = substitute.getIntent().getIntExtra("come", substitute.come);
  }
}
