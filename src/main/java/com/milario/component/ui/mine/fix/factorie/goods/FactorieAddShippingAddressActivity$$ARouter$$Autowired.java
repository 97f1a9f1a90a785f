/*
 * Fills the activity's addressBean field from the launching Intent's "addressBean" string extra
 * when ARouter injects the activity. If no extra was passed, the field is left null.
 */
package com.milario.component.ui.mine.fix.factorie.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieAddShippingAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieAddShippingAddressActivity substitute = (FactorieAddShippingAddressActivity)target;
    // The key must match the one the list screen's edit action passes with withString.
    substitute.addressBean = substitute.getIntent().getStringExtra("addressBean");
  }
}
