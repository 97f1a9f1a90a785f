/*
 * Copies the launching intent's "goodsId" string extra into the target JdGoodsDetailActivity's
 * goodsId whenever ARouter injects it. It also fetches ARouter's SerializationService first. The
 * target must be a JdGoodsDetailActivity, or the cast fails.
 */
package com.milario.component.ui.home.market.four.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JdGoodsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JdGoodsDetailActivity substitute = (JdGoodsDetailActivity)target;
    substitute.goodsId = substitute.getIntent().getStringExtra("goodsId");
  }
}
