/*
 * Copies the intent's "orderId" string extra into MyPackageActivity's orderid field when ARouter
 * injects the activity. The key differs from the field name because of the @Autowired name
 * setting.
 */
package com.milario.component.ui.mine.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyPackageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyPackageActivity substitute = (MyPackageActivity)target;
    substitute.orderid = substitute.getIntent().getStringExtra("orderId");
  }
}
