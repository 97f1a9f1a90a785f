/*
 * Fills SetPassWordActivity.type from the launching intent's int extra "type". When the extra is
 * absent the field keeps its current value, 0 by default, so setTipsText then shows no tips.
 */
package com.milario.component.ui.mine.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetPassWordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetPassWordActivity substitute = (SetPassWordActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
