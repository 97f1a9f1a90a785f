/*
 * Copies the integer extra "bid" from the launching Intent into DonationBranchActivity.bid when
 * ARouter injection runs, keeping the field's current value (0 unless set earlier) when the extra
 * is absent.
 */
package com.milario.component.ui.home.huo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DonationBranchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DonationBranchActivity substitute = (DonationBranchActivity)target;
    substitute.bid = substitute.getIntent().getIntExtra("bid", substitute.bid);
  }
}
