/*
 * Fills FactoryGoodsDetailActivity's entity and position fields from the launching Intent. The
 * "goods" string extra is parsed into a ResBean through the router's SerializationService. The
 * "position" int extra is read with the field's current value as the default.
 */
package com.milario.component.ui.mine.fix.factorie.goods;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartListEntity;

public class FactoryGoodsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactoryGoodsDetailActivity substitute = (FactoryGoodsDetailActivity)target;
    // Without a SerializationService, entity stays unset and only an error is logged, but position
    // is still read below.
    if (null != serializationService) {
      substitute.entity = serializationService.parseObject(substitute.getIntent().getStringExtra("goods"), new TypeWrapper<FactorieInventoryCartListEntity.ResBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'entity' in class 'FactoryGoodsDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
