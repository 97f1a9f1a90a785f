/*
 * Copies the launch extras from the activity's Intent into its fields when ARouter injection runs.
 * searchKey is read as a string, while merchid and cateId are read as ints.
 */
package com.milario.component.ui.home.good;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsNewListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsNewListActivity substitute = (GoodsNewListActivity)target;
    substitute.searchKey = substitute.getIntent().getStringExtra("searchKey");
    // The field's current value is the default, so a missing extra leaves the initial 0 in place.
    substitute.merchid = substitute.getIntent().getIntExtra("merchid", substitute.merchid);
    substitute.cateId = substitute.getIntent().getIntExtra("cateId", substitute.cateId);
  }
}
