/*
 * Fills ProfitEntireActivity.category from the starting intent's "category" int extra, keeping the
 * field's current value when that extra is absent.
 */
package com.milario.component.ui.mine.profit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProfitEntireActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProfitEntireActivity substitute = (ProfitEntireActivity)target;
    // The fallback is the field's own value, 0 for a new instance, so a launch without the extra
    // leaves category at 0.
    substitute.category = substitute.getIntent().getIntExtra("category", substitute.category);
  }
}
