/*
 * Fills MyGroupOrderActivity's type field from the int extra "group_type" of the launching intent,
 * keeping the field's current value when that extra is absent.
 */
package com.milario.component.ui.mine.group;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyGroupOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyGroupOrderActivity substitute = (MyGroupOrderActivity)target;
    // Because the field itself is the default, a type set before inject survives a missing extra.
    substitute.type = substitute.getIntent().getIntExtra("group_type", substitute.type);
  }
}
