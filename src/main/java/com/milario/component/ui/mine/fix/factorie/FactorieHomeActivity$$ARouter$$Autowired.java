/*
 * Copies intent extras into the home activity's @Autowired fields when ARouter injects it. weifu
 * keeps its current value when the extra is missing, and first_login becomes null.
 */
package com.milario.component.ui.mine.fix.factorie;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieHomeActivity substitute = (FactorieHomeActivity)target;
    // The field's own value is the default, so an int that is already set survives a missing
    // extra.
    substitute.weifu = substitute.getIntent().getIntExtra("weifu", substitute.weifu);
    substitute.first_login = substitute.getIntent().getStringExtra("first_login");
  }
}
