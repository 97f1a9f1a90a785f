/*
 * Copies the "couponid", "cate" and "searchKey" string extras from the launching Intent into the
 * activity's couponId, category and searchKey fields when the router injects it.
 */
package com.milario.component.ui.good;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsSearchActivity substitute = (GoodsSearchActivity)target;
    // getStringExtra yields null when an extra is missing, which replaces the field's "" default.
    substitute.couponId = substitute.getIntent().getStringExtra("couponid");
    substitute.category = substitute.getIntent().getStringExtra("cate");
    substitute.searchKey = substitute.getIntent().getStringExtra("searchKey");
  }
}
