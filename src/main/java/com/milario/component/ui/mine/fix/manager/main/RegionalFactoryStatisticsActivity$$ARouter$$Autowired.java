/*
 * Fills RegionalFactoryStatisticsActivity.mid from the launching Intent's "mid" string extra when
 * ARouter injects that activity, after first looking up the router's SerializationService.
 */
package com.milario.component.ui.mine.fix.manager.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegionalFactoryStatisticsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegionalFactoryStatisticsActivity substitute = (RegionalFactoryStatisticsActivity)target;
    substitute.mid = substitute.getIntent().getStringExtra("mid");
  }
}
