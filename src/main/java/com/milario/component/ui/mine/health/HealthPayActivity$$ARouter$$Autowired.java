/*
 * Fills HealthPayActivity.healthEntity from its "entity" string extra by parsing it with ARouter's
 * SerializationService, and runs when the activity calls ARouter.inject.
 */
package com.milario.component.ui.mine.health;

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
      // The extra carries a serialized HealthEntity, so it is parsed with the TypeWrapper's
      // generic type.
      substitute.healthEntity = serializationService.parseObject(substitute.getIntent().getStringExtra("entity"), new TypeWrapper<HealthEntity>(){}.getType());
    } else {
      // Without a serialization service the field keeps its prior value, which is null for a new
      // activity.
      Log.e("ARouter::", "You want automatic inject the field 'entity' in class 'HealthPayActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
