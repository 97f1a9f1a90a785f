/*
 * Fills HuoPaySuccessActivity.price from the launching Intent's "money" extra when ARouter's
 * inject() is called on that activity.
 */
package com.milario.component.ui.home.huo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HuoPaySuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HuoPaySuccessActivity substitute = (HuoPaySuccessActivity)target;
    // If the launcher did not put a "money" extra, getStringExtra returns null and price stays
    // null.
    substitute.price = substitute.getIntent().getStringExtra("money");
  }
}
