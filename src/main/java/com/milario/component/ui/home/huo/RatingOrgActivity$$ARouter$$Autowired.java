/*
 * Copies the "orgId" int extra from a RatingOrgActivity's launching intent into its orgId field
 * when inject runs, keeping the field's current value if the intent has no such extra.
 */
package com.milario.component.ui.home.huo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RatingOrgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RatingOrgActivity substitute = (RatingOrgActivity)target;
    substitute.orgId = substitute.getIntent().getIntExtra("orgId", substitute.orgId);
  }
}
