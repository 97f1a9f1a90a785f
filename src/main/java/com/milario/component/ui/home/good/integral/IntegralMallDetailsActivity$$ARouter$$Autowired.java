/*
 * Generated by the routing library's field injection: inject casts the target to the details
 * activity and copies the "goodsId" intent extra into its goodsId field, replacing the empty
 * default.
 */
package com.milario.component.ui.home.good.integral;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IntegralMallDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    IntegralMallDetailsActivity substitute = (IntegralMallDetailsActivity)target;
    substitute.goodsId = substitute.getIntent().getStringExtra("goodsId");
      
  }
}
