/*
 * Copies the intent extras goodsId, is_remind and seckill_id into a SeckillSoonActivity when
 * ARouter injection runs, after looking up the serialization service.
 */
package com.milario.component.ui.home.good.seckill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SeckillSoonActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SeckillSoonActivity substitute = (SeckillSoonActivity)target;
    substitute.goodsId = substitute.getIntent().getStringExtra("goodsId");
    // A missing is_remind extra keeps the field's current value instead of forcing false.
    substitute.is_remind = substitute.getIntent().getBooleanExtra("is_remind", substitute.is_remind);
    substitute.seckill_id = substitute.getIntent().getStringExtra("seckill_id");
  }
}
