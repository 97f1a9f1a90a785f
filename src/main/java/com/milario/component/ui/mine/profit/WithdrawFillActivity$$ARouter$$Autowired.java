/*
 * Copies the intro, payType and money intent extras into a WithdrawFillActivity when that activity
 * calls ARouter's inject, which has to happen before any of those fields is read.
 */
package com.milario.component.ui.mine.profit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithdrawFillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawFillActivity substitute = (WithdrawFillActivity)target;
    substitute.intro = substitute.getIntent().getStringExtra("intro");
    // A missing payType extra keeps the field's own default of -1, because the current value is
    // passed as the fallback.
    substitute.payType = substitute.getIntent().getIntExtra("payType", substitute.payType);
    substitute.money = substitute.getIntent().getStringExtra("money");
  }
}
