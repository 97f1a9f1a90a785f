/*
 * Copies the checkout screen's intent string extras "id", "total" and "optionid" into the
 * activity's goodId, goodsTotal and optionId fields.
 */
package com.milario.component.ui.good.integral;

import com.alibaba.android.arouter.d.a;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class IntegralMallOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a.a().a(SerializationService.class);
    IntegralMallOrderActivity substitute = (IntegralMallOrderActivity)target;
    // A missing extra leaves its field null, because getStringExtra returns null for an absent
    // key.
    substitute.goodId = substitute.getIntent().getStringExtra("id");
    substitute.goodsTotal = substitute.getIntent().getStringExtra("total");
    substitute.optionId = substitute.getIntent().getStringExtra("optionid");
  }
}
