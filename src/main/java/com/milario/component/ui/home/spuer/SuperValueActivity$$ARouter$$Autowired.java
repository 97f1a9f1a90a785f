/*
 * Fills a SuperValueActivity's title and pid fields from the "navname" and "pid" string extras of
 * the intent that started it.
 */
package com.milario.component.ui.home.spuer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SuperValueActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SuperValueActivity substitute = (SuperValueActivity)target;
    // If the intent lacks an extra, getStringExtra returns null and the field becomes null.
    substitute.title = substitute.getIntent().getStringExtra("navname");
    substitute.pid = substitute.getIntent().getStringExtra("pid");
  }
}
