/*
 * Fills a GoodsNewListActivity's routed fields from the Intent that started it, so ARouter.inject
 * has to run before those fields are read; a missing int extra leaves its field at its current
 * value.
 */
package com.milario.component.ui.good;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsNewListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsNewListActivity substitute = (GoodsNewListActivity)target;
    // getStringExtra yields null when the extra is absent, which replaces the empty-string
    // default.
    substitute.searchKey = substitute.getIntent().getStringExtra("searchKey");
    substitute.merchId = substitute.getIntent().getIntExtra("merchid", substitute.merchId);
    substitute.cateId = substitute.getIntent().getIntExtra("cateId", substitute.cateId);
  }
}
