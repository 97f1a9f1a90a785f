/*
 * Copies seven string extras from the Intent that started a RefundActivity into its same-named
 * fields, one extra per field. RefundActivity.initViews triggers this through
 * ARouter.getInstance().inject(this), before init() reads title, logo, spec, price and total.
 */
package com.milario.component.ui.mine.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RefundActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RefundActivity substitute = (RefundActivity)target;
    // getStringExtra yields null when the caller put no such extra, so any of these fields can end
    // up null.
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.logo = substitute.getIntent().getStringExtra("logo");
    substitute.spec = substitute.getIntent().getStringExtra("spec");
    substitute.price = substitute.getIntent().getStringExtra("price");
    substitute.total = substitute.getIntent().getStringExtra("total");
    substitute.ordergoodsid = substitute.getIntent().getStringExtra("ordergoodsid");
  }
}
