/*
 * Fills the activity's price and orderNum fields from the launching intent's string extras with
 * the same keys. The activity triggers this through ARouter.getInstance().inject(this). When an
 * extra is missing, getStringExtra returns null and that field stays null.
 */
package com.milario.component.ui.find.client.myorder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientAfterSaleApplicationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientAfterSaleApplicationActivity substitute = (ClientAfterSaleApplicationActivity)target;
    substitute.price = substitute.getIntent().getStringExtra("price");
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
  }
}
