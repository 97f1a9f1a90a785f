/*
 * Copies the activity's six routed string extras from the Intent that started it into the matching
 * fields, so that they are set before the activity reads them.
 */
package com.milario.component.ui.home.good;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsTypeBannerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsTypeBannerActivity substitute = (GoodsTypeBannerActivity)target;
    // Each extra is read by its exact key; a key the caller did not supply leaves that field null.
    substitute.searchKey = substitute.getIntent().getStringExtra("searchKey");
    substitute.cateId = substitute.getIntent().getStringExtra("cateId");
    substitute.bgImg = substitute.getIntent().getStringExtra("bgImg");
    substitute.bgColor = substitute.getIntent().getStringExtra("bgColor");
    substitute.startColor = substitute.getIntent().getStringExtra("startColor");
    substitute.endColor = substitute.getIntent().getStringExtra("endColor");
  }
}
