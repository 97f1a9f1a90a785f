/*
 * Fills HealthPayActivity's entity field from the intent that launched it: the string extra named
 * entity is handed to ARouter's SerializationService and parsed into a HealthEntity. If no
 * SerializationService is found, the field keeps its value and an error is logged.
 */
package com.milario.component.ui.find.health;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.model.entity.HealthEntity;

public class HealthPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HealthPayActivity substitute = (HealthPayActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries HealthEntity as the target type for parsing.
      substitute.entity = serializationService.parseObject(substitute.getIntent().getStringExtra("entity"), new TypeWrapper<HealthEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'entity' in class 'HealthPayActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
