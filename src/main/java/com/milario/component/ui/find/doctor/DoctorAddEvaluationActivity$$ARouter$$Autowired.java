/*
 * Fills DoctorAddEvaluationActivity's routed fields from its launching Intent when ARouter injects
 * that activity. If the extras are absent, type and from keep their current field values, while
 * diagnosisId becomes null.
 */
package com.milario.component.ui.find.doctor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DoctorAddEvaluationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be a DoctorAddEvaluationActivity; any other object throws
    // ClassCastException.
    DoctorAddEvaluationActivity substitute = (DoctorAddEvaluationActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.diagnosisId = substitute.getIntent().getStringExtra("diagnosisId");
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
  }
}
