/*
 * Fills the three intent-driven fields of FactorieEvaluationActivity when ARouter injects it:
 * entity is parsed from a string extra through the app's SerializationService, while orderNum and
 * orderId are copied as plain string extras.
 */
package com.milario.component.ui.mine.fix.factorie.evaluate;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieOrderGoodsBean;

public class FactorieEvaluationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieEvaluationActivity substitute = (FactorieEvaluationActivity)target;
    // Without a registered SerializationService, entity is left untouched and only an error is
    // logged; the two string fields below are still set.
    if (null != serializationService) {
      substitute.entity = serializationService.parseObject(substitute.getIntent().getStringExtra("entity"), new TypeWrapper<FactorieOrderGoodsBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'entity' in class 'FactorieEvaluationActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
