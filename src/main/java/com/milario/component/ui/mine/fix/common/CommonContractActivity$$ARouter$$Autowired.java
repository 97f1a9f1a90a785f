/*
 * Copies the "userType" intent extra into a CommonContractActivity when ARouter injection runs on
 * it.
 */
package com.milario.component.ui.mine.fix.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonContractActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonContractActivity substitute = (CommonContractActivity)target;
    // If the intent lacks the extra, the field keeps its current value, which is 0 unless set
    // earlier.
    substitute.userType = substitute.getIntent().getIntExtra("userType", substitute.userType);
  }
}
