/*
 * Fills a ClientAuditDetailsActivity's price and orderNum fields from the same-named string extras
 * of its launching intent whenever ARouter's inject is called on that activity.
 */
package com.milario.component.ui.find.client.myorder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientAuditDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a ClientAuditDetailsActivity.
    ClientAuditDetailsActivity substitute = (ClientAuditDetailsActivity)target;
    substitute.price = substitute.getIntent().getStringExtra("price");
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
  }
}
