/*
 * Copies the "type" int extra from the launching intent into VerifyMemberActivity.type when
 * ARouter injects the activity; the target must be a VerifyMemberActivity.
 */
package com.milario.component.ui.mine.verify;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerifyMemberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifyMemberActivity substitute = (VerifyMemberActivity)target;
    // With no extra the field keeps its Java default of 0, which the screen treats the same as any
    // value other than 1.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
