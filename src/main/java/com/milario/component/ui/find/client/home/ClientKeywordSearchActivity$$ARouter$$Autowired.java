/*
 * Copies "lat" and "lng" double extras from the activity's launch intent into
 * ClientKeywordSearchActivity when inject is called. The current field values are passed as
 * defaults, so a missing extra leaves the field at 0.
 */
package com.milario.component.ui.find.client.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientKeywordSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientKeywordSearchActivity substitute = (ClientKeywordSearchActivity)target;
    substitute.lat = substitute.getIntent().getDoubleExtra("lat", substitute.lat);
    substitute.lng = substitute.getIntent().getDoubleExtra("lng", substitute.lng);
  }
}
