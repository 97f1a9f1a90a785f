/*
 * Copies the "couponid" and "cate" string extras from the launching intent into the
 * GoodsSearchActivity fields of the same names.
 */
package com.milario.component.ui.home.good;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target is cast without a check, so only a GoodsSearchActivity may be passed in.
    GoodsSearchActivity substitute = (GoodsSearchActivity)target;
    substitute.couponid = substitute.getIntent().getStringExtra("couponid");
    substitute.cate = substitute.getIntent().getStringExtra("cate");
  }
}
