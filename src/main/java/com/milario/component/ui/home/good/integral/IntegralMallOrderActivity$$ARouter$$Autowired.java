/*
 * When ARouter injects the order activity, fills its id, total and optionid fields from same-named
 * string extras of the launching intent; an absent extra leaves the field null.
 */
package com.milario.component.ui.home.good.integral;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IntegralMallOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an IntegralMallOrderActivity, otherwise this cast throws
    // ClassCastException.
    IntegralMallOrderActivity substitute = (IntegralMallOrderActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.total = substitute.getIntent().getStringExtra("total");
    substitute.optionid = substitute.getIntent().getStringExtra("optionid");
  }
}
