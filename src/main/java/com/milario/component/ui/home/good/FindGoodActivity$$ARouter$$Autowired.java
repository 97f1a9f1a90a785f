/*
 * Copies the "id" string extra from the intent that started a FindGoodActivity into that
 * activity's id field whenever ARouter injects it.
 */
package com.milario.component.ui.home.good;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindGoodActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindGoodActivity substitute = (FindGoodActivity)target;
    // A missing extra yields null here, which replaces the "0" default.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
