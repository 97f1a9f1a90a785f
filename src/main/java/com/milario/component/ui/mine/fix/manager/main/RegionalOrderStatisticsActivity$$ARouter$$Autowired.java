/*
 * Copies the "mid" string and the "weifu" int extras from the launching intent into
 * RegionalOrderStatisticsActivity. For weifu, the field's current value is passed as the default,
 * so a missing extra keeps the initial 1. The serialization service is fetched, but neither
 * plain-typed field reads it.
 */
package com.milario.component.ui.mine.fix.manager.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegionalOrderStatisticsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegionalOrderStatisticsActivity substitute = (RegionalOrderStatisticsActivity)target;
    substitute.mid = substitute.getIntent().getStringExtra("mid");
    substitute.weifu = substitute.getIntent().getIntExtra("weifu", substitute.weifu);
  }
}
