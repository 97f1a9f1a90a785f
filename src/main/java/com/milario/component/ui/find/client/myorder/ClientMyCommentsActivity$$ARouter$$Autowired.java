/*
 * When ARouter injection runs on the comments screen, copies the intent's "orderNum" string extra
 * into its orderNum field. If the extra is absent, getStringExtra returns null and the field is
 * left null.
 */
package com.milario.component.ui.find.client.myorder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientMyCommentsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientMyCommentsActivity substitute = (ClientMyCommentsActivity)target;
    // The key must match the extra name that callers put on the launching intent.
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
  }
}
