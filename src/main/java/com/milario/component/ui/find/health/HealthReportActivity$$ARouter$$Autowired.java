/*
 * Copies the "id" string extra of the launching Intent into HealthReportActivity's id field; the
 * activity injects before it asks the presenter for the report.
 */
package com.milario.component.ui.find.health;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HealthReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HealthReportActivity substitute = (HealthReportActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
