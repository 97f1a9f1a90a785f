/*
 * Fills the payment screen's orderNum and step fields from the launching intent's extras when
 * ARouter injects into it.
 */
package com.milario.component.ui.find.client.maintain;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientChoosePaymentMethodActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientChoosePaymentMethodActivity substitute = (ClientChoosePaymentMethodActivity)target;
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
    // A missing "step" extra keeps the field's current value, because that value is passed as the
    // default.
    substitute.step = substitute.getIntent().getIntExtra("step", substitute.step);
  }
}
