/*
 * Copies the "title" and "count" extras of the launching intent straight into
 * HealthUseSuccessActivity's fields, with no parsing step.
 */
package com.milario.component.ui.find.health;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HealthUseSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HealthUseSuccessActivity substitute = (HealthUseSuccessActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    // A missing count extra keeps the field's current value, which is 0 unless set earlier. A
    // missing title leaves title null.
    substitute.count = substitute.getIntent().getIntExtra("count", substitute.count);

  }
}
