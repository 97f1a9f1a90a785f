/*
 * Fills BigRedActivity's color field from the launching Intent's "color" string extra when ARouter
 * injection runs on that activity; if the extra is missing, the field is left null.
 */
package com.milario.component.ui.home.market;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BigRedActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BigRedActivity substitute = (BigRedActivity)target;
    substitute.color = substitute.getIntent().getStringExtra("color");
  }
}
