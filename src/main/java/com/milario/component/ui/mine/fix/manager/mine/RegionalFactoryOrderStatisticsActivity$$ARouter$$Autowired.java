/*
 * Fills RegionalFactoryOrderStatisticsActivity's mid and weifu from the launching intent's extras
 * when ARouter injects into it.
 */
package com.milario.component.ui.mine.fix.manager.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegionalFactoryOrderStatisticsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegionalFactoryOrderStatisticsActivity substitute = (RegionalFactoryOrderStatisticsActivity)target;
    substitute.mid = substitute.getIntent().getStringExtra("mid");
    // If the weifu extra is absent, the field's own initial value of 2 is kept; a missing mid
    // leaves that field null.
    substitute.weifu = substitute.getIntent().getIntExtra("weifu", substitute.weifu);
  }
}
