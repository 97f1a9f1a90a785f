/*
 * Copies the "key" and "id" string extras from the launching intent into `ReceiveHealthActivity`'s
 * fields; that activity runs this through `ARouter.inject` in `initViews`.
 */
package com.milario.component.ui.find.health;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReceiveHealthActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReceiveHealthActivity substitute = (ReceiveHealthActivity)target;
    // An extra that is absent leaves the field null.
    substitute.key = substitute.getIntent().getStringExtra("key");
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
