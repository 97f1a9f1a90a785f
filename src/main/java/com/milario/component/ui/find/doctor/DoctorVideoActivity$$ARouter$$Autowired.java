/*
 * Fills the route fields of DoctorVideoActivity from the Intent that launched it. It copies the
 * "id", "doctorImg" and "doctorName" string extras and the "from" int extra. A missing "from"
 * extra keeps the field's current value, so the activity's initializer value of 0 stays in place.
 */
package com.milario.component.ui.find.doctor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DoctorVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoctorVideoActivity substitute = (DoctorVideoActivity)target;
    substitute.diagnosisId = substitute.getIntent().getStringExtra("id");
    substitute.doctorImg = substitute.getIntent().getStringExtra("doctorImg");
    substitute.doctorName = substitute.getIntent().getStringExtra("doctorName");
    // The current field value is passed as the default, so the injected value only replaces it
    // when the extra is present.
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
  }
}
