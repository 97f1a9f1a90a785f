/*
 * Fills myCarData from the launching Intent's string extra of the same key when ARouter injects
 * the activity; the field becomes null if that extra is absent.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieMySelectCarActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be this activity; any other object fails the cast.
    FactorieMySelectCarActivity substitute = (FactorieMySelectCarActivity)target;
    substitute.myCarData = substitute.getIntent().getStringExtra("myCarData");
  }
}
