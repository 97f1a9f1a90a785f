/*
 * Copies the launching intent's extras into a MyEvaluationActivity when ARouter injects it: three
 * string extras by key, and one int extra that keeps the field's current value if the extra is
 * absent.
 */
package com.milario.component.ui.mine.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyEvaluationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyEvaluationActivity substitute = (MyEvaluationActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.goodsid = substitute.getIntent().getStringExtra("goodsid");
    substitute.ordertype = substitute.getIntent().getStringExtra("ordertype");
    // The field itself is the default, so a missing extra leaves songhaoranjiekou at whatever it
    // held, which is 0 for a fresh activity.
    substitute.songhaoranjiekou = substitute.getIntent().getIntExtra("songhaoranjiekou", substitute.songhaoranjiekou);
  }
}
