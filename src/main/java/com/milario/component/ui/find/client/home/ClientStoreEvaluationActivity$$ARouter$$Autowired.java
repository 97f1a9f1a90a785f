/*
 * Copies the launch Intent's extras into the store evaluation activity's fields when ARouter
 * injects it, reading shopId as an int and score as a string.
 */
package com.milario.component.ui.find.client.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientStoreEvaluationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientStoreEvaluationActivity substitute = (ClientStoreEvaluationActivity)target;
    // If the extra is absent, shopId keeps its current value, which is 0 for a fresh activity.
    substitute.shopId = substitute.getIntent().getIntExtra("shopId", substitute.shopId);
    // score is null when the Intent has no such extra.
    substitute.score = substitute.getIntent().getStringExtra("score");
  }
}
