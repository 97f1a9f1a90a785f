/*
 * Fills the after-sale screen's eight string fields from intent extras when ARouter injection
 * runs. Each field is read under its own name, except ordertype, which comes from "order_type". An
 * absent extra yields null. The screen later forwards these same values, under the same keys, to
 * the refund or exchange route it opens.
 */
package com.milario.component.ui.mine.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplyRefundActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyRefundActivity substitute = (ApplyRefundActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.logo = substitute.getIntent().getStringExtra("logo");
    substitute.spec = substitute.getIntent().getStringExtra("spec");
    substitute.price = substitute.getIntent().getStringExtra("price");
    substitute.total = substitute.getIntent().getStringExtra("total");
    substitute.ordergoodsid = substitute.getIntent().getStringExtra("ordergoodsid");
    substitute.ordertype = substitute.getIntent().getStringExtra("order_type");
  }
}
