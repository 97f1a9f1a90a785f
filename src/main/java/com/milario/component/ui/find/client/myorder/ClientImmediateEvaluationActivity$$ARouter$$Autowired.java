/*
 * Copies the launching Intent's "orderNum" string extra into the activity's orderNum field when
 * ARouter injects the activity, which initViews triggers.
 */
package com.milario.component.ui.find.client.myorder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientImmediateEvaluationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientImmediateEvaluationActivity substitute = (ClientImmediateEvaluationActivity)target;
    // getStringExtra returns null when the extra is absent, so orderNum can be null.
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
  }
}
