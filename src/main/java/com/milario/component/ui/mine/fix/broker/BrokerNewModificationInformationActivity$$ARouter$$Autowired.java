/*
 * Copies the launching intent's extras into the activity's @Autowired field; ARouter runs inject
 * when the activity calls ARouter.getInstance().inject(this).
 */
package com.milario.component.ui.mine.fix.broker;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BrokerNewModificationInformationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BrokerNewModificationInformationActivity substitute = (BrokerNewModificationInformationActivity)target;
    // Reads the int extra "id" and falls back to the field's current value, so a missing extra
    // leaves it unchanged (0 unless set earlier).
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
