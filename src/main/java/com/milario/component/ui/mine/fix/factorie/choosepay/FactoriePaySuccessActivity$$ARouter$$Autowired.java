/*
 * Copies the five route extras of FactoriePaySuccessActivity into its fields on ARouter injection.
 * The strings are read directly. type and rfOrderType keep their current field values when absent.
 * The payment screen's success path sends type 1 together with the order's cash as price.
 */
package com.milario.component.ui.mine.fix.factorie.choosepay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactoriePaySuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactoriePaySuccessActivity substitute = (FactoriePaySuccessActivity)target;
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
    substitute.backHuobi = substitute.getIntent().getStringExtra("backHuobi");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.rfOrderType = substitute.getIntent().getIntExtra("rfOrderType", substitute.rfOrderType);
    substitute.price = substitute.getIntent().getStringExtra("price");
  }
}
