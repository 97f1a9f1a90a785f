/*
 * Copies the string extras searchKey, cateId and merchid from the launching intent into the
 * matching fields of a GoodsTypeListActivity, when ARouter's inject call reaches this class
 * through the ISyringe interface.
 */
package com.milario.component.ui.home.good;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsTypeListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsTypeListActivity targetParameter = (GoodsTypeListActivity)target;
    // An absent extra makes getStringExtra return null, so the field is left null with no default.
    targetParameter.searchKey = targetParameter.getIntent().getStringExtra("searchKey");
    targetParameter.cateId = targetParameter.getIntent().getStringExtra("cateId");
    targetParameter.merchid = targetParameter.getIntent().getStringExtra("merchid");
  }
}
