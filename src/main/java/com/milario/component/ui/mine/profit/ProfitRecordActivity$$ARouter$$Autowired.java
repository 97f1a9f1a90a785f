/*
 * Copies the int intent extra "category" into the activity's category field when ARouter injection
 * runs, keeping the field's existing value when the extra is absent.
 */
package com.milario.component.ui.mine.profit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProfitRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProfitRecordActivity substitute = (ProfitRecordActivity)target;
    // The field's own value is the default, so a missing extra leaves category at 0.
    substitute.category = substitute.getIntent().getIntExtra("category", substitute.category);
  }
}
