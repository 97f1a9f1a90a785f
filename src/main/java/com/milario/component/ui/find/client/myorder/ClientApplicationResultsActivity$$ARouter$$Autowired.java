/*
 * Fills the results screen's price and orderNum fields from the launching intent's string extras;
 * each becomes null if its extra is missing.
 */
package com.milario.component.ui.find.client.myorder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientApplicationResultsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientApplicationResultsActivity substitute = (ClientApplicationResultsActivity)target;
    // Both values are later forwarded unchanged to the audit-details screen.
    substitute.price = substitute.getIntent().getStringExtra("price");
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
  }
}
