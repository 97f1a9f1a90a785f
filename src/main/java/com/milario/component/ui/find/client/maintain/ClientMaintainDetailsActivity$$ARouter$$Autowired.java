/*
 * Copies the launching Intent's "id" string extra into the detail screen's id field whenever
 * ARouter's inject is called with that screen, so inject must run before id is read. It also
 * fetches ARouter's SerializationService into a field of this injector.
 */
package com.milario.component.ui.find.client.maintain;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientMaintainDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientMaintainDetailsActivity substitute = (ClientMaintainDetailsActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
