/*
 * Copies the int extra "index" from the launching intent into FactorieMyAllOrderActivity.index,
 * keeping the field's current value when the extra is absent. ARouter runs inject with the
 * activity as target when the activity calls ARouter inject on itself.
 */
package com.milario.component.ui.mine.fix.factorie.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieMyAllOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every injection, but only the plain int read below touches the
    // target.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieMyAllOrderActivity substitute = (FactorieMyAllOrderActivity)target;
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);

  }
}
