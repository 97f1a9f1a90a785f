/*
 * Fills ChargeOffResultActivity's entity field from the intent that launched it. It asks ARouter
 * for a SerializationService and, if one is registered, parses the "entity" string extra into a
 * CarDataEntity. Without that service it only logs an error and leaves the field untouched.
 */
package com.milario.component.ui.find.car;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.model.entity.CarDataEntity;

public class ChargeOffResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChargeOffResultActivity substitute = (ChargeOffResultActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass captures CarDataEntity as a full
      // java.lang.reflect.Type, which the service needs in order to parse the string.
      substitute.entity = serializationService.parseObject(substitute.getIntent().getStringExtra("entity"), new TypeWrapper<CarDataEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'entity' in class 'ChargeOffResultActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
