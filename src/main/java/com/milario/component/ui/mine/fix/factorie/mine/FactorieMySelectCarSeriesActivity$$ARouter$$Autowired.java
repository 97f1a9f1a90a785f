/*
 * Copies the car-series selection screen's route extras into its fields when ARouter injection is
 * requested, reading each value from the launching Intent by key.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieMySelectCarSeriesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieMySelectCarSeriesActivity substitute = (FactorieMySelectCarSeriesActivity)target;
    // If "id" is absent, the int keeps the field's current value, while each of the three string
    // fields becomes null when its key is missing.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.brandname = substitute.getIntent().getStringExtra("brandname");
    substitute.qiniu = substitute.getIntent().getStringExtra("qiniu");
    substitute.initial = substitute.getIntent().getStringExtra("initial");
  }
}
