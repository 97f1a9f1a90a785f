/*
 * Copies the five string extras of the launching Intent into the matching fields of a
 * FactorieRegisterDetialActivity when ARouter injects it into that activity; an extra that is
 * absent leaves its field null.
 */
package com.milario.component.ui.mine.fix.factorie;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieRegisterDetialActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieRegisterDetialActivity substitute = (FactorieRegisterDetialActivity)target;
    // Each extra key equals its field name, and the activity reads these fields, token included,
    // right after it calls inject.
    substitute.city = substitute.getIntent().getStringExtra("city");
    substitute.province = substitute.getIntent().getStringExtra("province");
    substitute.county = substitute.getIntent().getStringExtra("county");
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.token = substitute.getIntent().getStringExtra("token");
  }
}
