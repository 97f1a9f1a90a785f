/*
 * Fills a details activity's id, type and typeFinish from int extras of its launching Intent; when
 * an extra is missing, the field keeps its current value, so all three stay 0 by default.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieWithdrawalDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieWithdrawalDetailsActivity substitute = (FactorieWithdrawalDetailsActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.typeFinish = substitute.getIntent().getIntExtra("typeFinish", substitute.typeFinish);
  }
}
