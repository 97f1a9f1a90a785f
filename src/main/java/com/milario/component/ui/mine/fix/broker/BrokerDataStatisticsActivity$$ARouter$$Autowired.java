/*
 * Reads the "id" and "weifu" int extras from the starting intent into
 * BrokerDataStatisticsActivity. Each extra falls back to the field's current value, so a missing
 * extra leaves the field at 0 unless it was set earlier.
 */
package com.milario.component.ui.mine.fix.broker;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BrokerDataStatisticsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BrokerDataStatisticsActivity substitute = (BrokerDataStatisticsActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.weifu = substitute.getIntent().getIntExtra("weifu", substitute.weifu);
  }
}
