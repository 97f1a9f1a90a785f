/*
 * Copies the "title" and "count" intent extras straight into HealthUseSuccessActivity's fields.
 * When "count" is absent, the field's current value is kept as the default, which is 0 for a fresh
 * int field.
 */
package com.milario.component.ui.mine.health;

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
    substitute.count = substitute.getIntent().getIntExtra("count", substitute.count);
  }
}
