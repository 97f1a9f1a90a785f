/*
 * When ARouter's inject is called with the activity, this sets the activity's type field from the
 * launching Intent's int extra named "type". If the extra is absent, the field keeps the value it
 * already had, so that value acts as the default.
 */
package com.milario.component.ui.find.client.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientSelectCityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on every inject, even though this field only reads a
    // plain int extra.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientSelectCityActivity substitute = (ClientSelectCityActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
