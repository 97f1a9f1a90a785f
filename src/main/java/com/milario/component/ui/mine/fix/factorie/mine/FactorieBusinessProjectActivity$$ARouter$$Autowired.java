/*
 * Copies the launch intent's itemId extra into FactorieBusinessProjectActivity after looking up
 * ARouter's SerializationService.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieBusinessProjectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieBusinessProjectActivity substitute = (FactorieBusinessProjectActivity)target;
    // The field's current value is the fallback, so without an itemId extra the field keeps its
    // default of 0.
    substitute.itemId = substitute.getIntent().getIntExtra("itemId", substitute.itemId);
  }
}
