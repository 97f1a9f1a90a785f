/*
 * Fills TabClientMyFragment's orderType from the int stored under "orderType" in the fragment's
 * arguments when inject is called; Bundle.getInt yields 0 when that key is absent, which replaces
 * the field's -1 default.
 */
package com.milario.component.ui.find.client.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TabClientMyFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TabClientMyFragment substitute = (TabClientMyFragment)target;
    substitute.orderType = substitute.getArguments().getInt("orderType");
  }
}
