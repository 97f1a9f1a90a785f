/*
 * When ARouter injects into FindGoodActivity, copies the launching intent's "id" string extra into
 * categoryId, after first looking up ARouter's SerializationService.
 */
package com.milario.component.ui.good;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindGoodActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindGoodActivity substitute = (FindGoodActivity)target;
    substitute.categoryId = substitute.getIntent().getStringExtra("id");
  }
}
