/*
 * Copies the "status" int extra from the launching intent into VerifyDetailActivity.status when
 * ARouter injects the activity; the target must be a VerifyDetailActivity or the cast throws.
 */
package com.milario.component.ui.mine.verify;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerifyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifyDetailActivity substitute = (VerifyDetailActivity)target;
    // The current field value is the default, so with no extra status stays -1.
    substitute.status = substitute.getIntent().getIntExtra("status", substitute.status);
  }
}
