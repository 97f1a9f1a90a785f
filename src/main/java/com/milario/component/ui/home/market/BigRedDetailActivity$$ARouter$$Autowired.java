/*
 * Fills BigRedDetailActivity's id field from the launching Intent's "id" string extra, which
 * BigRedActivity sets when an entry is tapped; if the extra is missing, id is left null.
 */
package com.milario.component.ui.home.market;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BigRedDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BigRedDetailActivity substitute = (BigRedDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
