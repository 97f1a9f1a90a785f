/*
 * Fills RegionalRegisterActivity's phone field from the intent extra named "phone" when
 * ARouter.inject is called on it, which initViews does before the field is read.
 */
package com.milario.component.ui.mine.fix.manager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegionalRegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegionalRegisterActivity substitute = (RegionalRegisterActivity)target;
    // A missing extra leaves phone null.
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
