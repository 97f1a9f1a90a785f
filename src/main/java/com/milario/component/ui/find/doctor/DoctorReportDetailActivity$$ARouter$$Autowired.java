/*
 * Copies the id and diagnosisId string extras from the detail activity's launching intent into its
 * fields when ARouter injection runs; an absent extra leaves its field null.
 */
package com.milario.component.ui.find.doctor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DoctorReportDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoctorReportDetailActivity substitute = (DoctorReportDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.diagnosisId = substitute.getIntent().getStringExtra("diagnosisId");
  }
}
