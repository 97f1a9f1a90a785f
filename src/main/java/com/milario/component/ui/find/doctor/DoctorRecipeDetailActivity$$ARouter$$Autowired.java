/*
 * When ARouter injects DoctorRecipeDetailActivity, fetches the router's SerializationService and
 * copies the launching Intent's "diagnosisId" string extra into the activity's diagnosisId field.
 */
package com.milario.component.ui.find.doctor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DoctorRecipeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoctorRecipeDetailActivity substitute = (DoctorRecipeDetailActivity)target;
    // getStringExtra yields null when the extra is absent, so diagnosisId may be null.
    substitute.diagnosisId = substitute.getIntent().getStringExtra("diagnosisId");
  }
}
