/*
 * Fills FixChooseIdentityActivity's phone field from the "phone" string extra of the intent that
 * started it, once ARouter injection is run on that activity.
 */
package com.milario.component.ui.mine.fix;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FixChooseIdentityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FixChooseIdentityActivity substitute = (FixChooseIdentityActivity)target;
    // getStringExtra returns null when the extra is absent, so phone may be null in every route
    // built later.
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
