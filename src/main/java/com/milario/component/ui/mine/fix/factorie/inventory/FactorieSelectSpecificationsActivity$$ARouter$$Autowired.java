/*
 * Copies the integer intent extras "goodId" and "position" into the matching fields of the
 * FactorieSelectSpecificationsActivity passed to inject, keeping each field's current value when
 * its extra is absent; the activity runs this through ARouter's inject call in initViews.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieSelectSpecificationsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieSelectSpecificationsActivity substitute = (FactorieSelectSpecificationsActivity)target;
    substitute.goodId = substitute.getIntent().getIntExtra("goodId", substitute.goodId);
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
