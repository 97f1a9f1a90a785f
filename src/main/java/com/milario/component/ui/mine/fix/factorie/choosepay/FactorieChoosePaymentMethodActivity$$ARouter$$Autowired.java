/*
 * Copies the route extras of FactorieChoosePaymentMethodActivity into its fields when ARouter
 * injects it. orderNum and backHuobi are read as strings. rfOrderType is read as an int and keeps
 * the field's current value when the extra is absent.
 */
package com.milario.component.ui.mine.fix.factorie.choosepay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieChoosePaymentMethodActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieChoosePaymentMethodActivity substitute = (FactorieChoosePaymentMethodActivity)target;
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
    substitute.backHuobi = substitute.getIntent().getStringExtra("backHuobi");
    substitute.rfOrderType = substitute.getIntent().getIntExtra("rfOrderType", substitute.rfOrderType);
  }
}
