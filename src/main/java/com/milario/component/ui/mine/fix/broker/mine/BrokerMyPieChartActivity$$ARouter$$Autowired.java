/*
 * Injects ARouter arguments into BrokerMyPieChartActivity: inject reads the int intent extra
 * "orderType" into the activity's field, keeping the field's current value when the extra is
 * absent, so ARouter inject must run before that field is read.
 */
package com.milario.component.ui.mine.fix.broker.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BrokerMyPieChartActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BrokerMyPieChartActivity substitute = (BrokerMyPieChartActivity)target;
    substitute.orderType = substitute.getIntent().getIntExtra("orderType", substitute.orderType);
  }
}
