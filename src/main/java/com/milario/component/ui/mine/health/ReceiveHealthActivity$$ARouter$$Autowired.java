/*
 * Copies the "key" and "id" string extras of ReceiveHealthActivity's launch intent into mKey and
 * mId when ARouter injects it.
 */
package com.milario.component.ui.mine.health;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReceiveHealthActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // inject expects a ReceiveHealthActivity; any other target fails the cast.
    ReceiveHealthActivity substitute = (ReceiveHealthActivity)target;
    substitute.mKey = substitute.getIntent().getStringExtra("key");
    substitute.mId = substitute.getIntent().getStringExtra("id");
  }
}
