/*
 * Copies the "title" and "color" string extras of the launching intent into the matching
 * OverSeaActivity fields when ARouter's inject runs on it. Any other target type fails at the
 * cast.
 */
package com.milario.component.ui.home.good.oversea;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OverSeaActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OverSeaActivity substitute = (OverSeaActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.color = substitute.getIntent().getStringExtra("color");
  }
}
