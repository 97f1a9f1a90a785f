/*
 * Fills HealthUseActivity's healthEntity from the launching intent by parsing its "entity" string
 * extra into a HealthEntity through ARouter's SerializationService. The service is looked up again
 * on every inject call; if none is registered, the field keeps its current value and only an error
 * is logged.
 */
package com.milario.component.ui.mine.health;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.model.entity.HealthEntity;

public class HealthUseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HealthUseActivity substitute = (HealthUseActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic HealthEntity type available at
      // runtime, so the parser knows which class to build from the string.
      substitute.healthEntity = serializationService.parseObject(substitute.getIntent().getStringExtra("entity"), new TypeWrapper<HealthEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'entity' in class 'HealthUseActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
