/*
 * When ARouter injects, this copies the "branchId" extra into ChooseOrgActivity, keeping its
 * initial value 1 if the extra is absent.
 */
package com.milario.component.ui.mine.verify;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseOrgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseOrgActivity substitute = (ChooseOrgActivity)target;
    substitute.branchId = substitute.getIntent().getIntExtra("branchId", substitute.branchId);
  }
}
