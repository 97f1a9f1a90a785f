/*
 * Copies the "order_type" string extra of the launching Intent into MyOrderActivity.orderType when
 * ARouter injects that activity, after first fetching ARouter's SerializationService.
 */
package com.milario.component.ui.mine.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyOrderActivity substitute = (MyOrderActivity)target;
    // getStringExtra yields null when the Intent has no "order_type" extra, and that null is
    // stored as is.
    substitute.orderType = substitute.getIntent().getStringExtra("order_type");
  }
}
