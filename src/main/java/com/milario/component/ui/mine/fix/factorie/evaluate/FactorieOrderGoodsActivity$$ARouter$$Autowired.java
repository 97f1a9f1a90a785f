/*
 * Fills the order-goods screen's route arguments from the intent that launched it. It is run
 * through ARouter.getInstance().inject on that activity. orderNum and orderId are copied as plain
 * string extras, while entity is rebuilt from serialized text by ARouter's SerializationService.
 */
package com.milario.component.ui.mine.fix.factorie.evaluate;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieReplenishmentOrdersEntity;

public class FactorieOrderGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    // The service is looked up on every inject. If none is registered, entity is left unset and
    // only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieOrderGoodsActivity substitute = (FactorieOrderGoodsActivity)target;
    if (null != serializationService) {
      // The TypeWrapper subclass captures the generic DataBean type, so the parser knows what to
      // build from the "entity" string extra.
      substitute.entity = serializationService.<FactorieReplenishmentOrdersEntity.DataBean>parseObject(substitute.getIntent().getStringExtra("entity"), new TypeWrapper<FactorieReplenishmentOrdersEntity.DataBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'entity' in class 'FactorieOrderGoodsActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // An extra that is absent yields null here.
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
