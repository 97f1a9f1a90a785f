/*
 * Fills HealthUseActivity.entity from the launching intent by passing the "entity" string extra to
 * the router's SerializationService. The TypeWrapper subclass carries the full HealthEntity type
 * into parseObject. When no serialization service is registered, only an error is logged and
 * entity keeps whatever value it had.
 */
package com.milario.component.ui.find.health;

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
    // The service is looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HealthUseActivity substitute = (HealthUseActivity)target;
    if (null != serializationService) {
      substitute.entity = serializationService.parseObject(substitute.getIntent().getStringExtra("entity"), new TypeWrapper<HealthEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'entity' in class 'HealthUseActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
