/*
 * Copies the launch Intent's string extras into the matching fields of an ExchangeActivity, so
 * that init, loadBaseData and submit find them set; the activity starts this through ARouter's
 * inject call in initViews, before any of those fields are read.
 */
package com.milario.component.ui.mine.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExchangeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExchangeActivity substitute = (ExchangeActivity)target;
    // An absent extra leaves its field null, and the extra key "order_type" fills the field
    // ordertype.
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
