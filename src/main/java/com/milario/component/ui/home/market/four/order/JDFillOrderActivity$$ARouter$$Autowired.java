/*
 * Copies the string extras "id", "total", "option" and "optionid" from the launching intent into
 * the matching fields of JDFillOrderActivity when ARouter injection is run on it.
 */
package com.milario.component.ui.home.market.four.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JDFillOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object object) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JDFillOrderActivity substitute = (JDFillOrderActivity)object;
    // getStringExtra returns null for a key that is absent, so the field is then null.
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.total = substitute.getIntent().getStringExtra("total");
    substitute.option = substitute.getIntent().getStringExtra("option");
    substitute.optionid = substitute.getIntent().getStringExtra("optionid");
  }
}
