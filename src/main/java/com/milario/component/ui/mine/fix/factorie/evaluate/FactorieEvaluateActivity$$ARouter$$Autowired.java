/*
 * Fills the activity's three route arguments from its launching Intent. inject looks up a
 * SerializationService through ARouter. When one exists, it parses the "entity" string extra into
 * a FactorieOrderGoodsBean; otherwise it only logs an error and leaves entity untouched. The two
 * order strings are always copied straight from extras, so each is null when the Intent lacks it.
 */
package com.milario.component.ui.mine.fix.factorie.evaluate;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieOrderGoodsBean;

public class FactorieEvaluateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieEvaluateActivity substitute = (FactorieEvaluateActivity)target;
    if (null != serializationService) {
      substitute.entity = serializationService.<FactorieOrderGoodsBean>parseObject(substitute.getIntent().getStringExtra("entity"), new TypeWrapper<FactorieOrderGoodsBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'entity' in class 'FactorieEvaluateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
