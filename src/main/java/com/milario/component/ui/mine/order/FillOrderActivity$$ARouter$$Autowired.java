/*
 * Copies the launch Intent's extras into the same-named fields of a FillOrderActivity when ARouter
 * injection runs on it. String extras replace the field outright, while int extras fall back to
 * the field's current value.
 */
package com.milario.component.ui.mine.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FillOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FillOrderActivity substitute = (FillOrderActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.total = substitute.getIntent().getStringExtra("total");
    substitute.optionid = substitute.getIntent().getStringExtra("optionid");
    // Passing the field itself as the default means a missing "fromcart" extra keeps its initial
    // 0, and the same holds for order_type below.
    substitute.fromcart = substitute.getIntent().getIntExtra("fromcart", substitute.fromcart);
    substitute.order_type = substitute.getIntent().getIntExtra("order_type", substitute.order_type);
    substitute.teamid = substitute.getIntent().getStringExtra("teamid");
    substitute.group_type = substitute.getIntent().getStringExtra("group_type");
    substitute.groupGoodsId = substitute.getIntent().getStringExtra("groupGoodsId");
  }
}
