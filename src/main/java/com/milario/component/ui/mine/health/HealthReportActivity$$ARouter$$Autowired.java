/*
 * Sets HealthReportActivity.reportId from the "id" string extra of the activity's launch intent.
 * When the extra is absent, getStringExtra returns null and reportId stays null.
 */
package com.milario.component.ui.mine.health;

import com.alibaba.android.arouter.d.a;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class HealthReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a.a().a(SerializationService.class);
    HealthReportActivity substitute = (HealthReportActivity)target;
    substitute.reportId = substitute.getIntent().getStringExtra("id");
  }
}
