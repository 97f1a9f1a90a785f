/*
 * Fills WriteOpinionActivity's topicId from the int intent extra "topicId", keeping the field's
 * current value when the extra is absent; the activity runs this through ARouter's inject before
 * it reads topicId.
 */
package com.milario.component.ui.home.huo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WriteOpinionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WriteOpinionActivity substitute = (WriteOpinionActivity)target;
    substitute.topicId = substitute.getIntent().getIntExtra("topicId", substitute.topicId);
  }
}
