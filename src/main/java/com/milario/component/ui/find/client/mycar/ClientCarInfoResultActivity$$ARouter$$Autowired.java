/*
 * Fills ClientCarInfoResultActivity's injectable fields from its launching Intent when ARouter's
 * inject is called on it. The id is read as an int, while entity is parsed from a string extra
 * into a CarInfoEntity through ARouter's SerializationService. When that service is absent, entity
 * is left unchanged and an error is logged.
 */
package com.milario.component.ui.find.client.mycar;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.component.ui.find.client.model.entity.CarInfoEntity;

public class ClientCarInfoResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientCarInfoResultActivity substitute = (ClientCarInfoResultActivity)target;
    // A missing "id" extra leaves the field at its current value, 0 for a new activity.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    if (null != serializationService) {
      // If the "entity" extra is missing, what the service returns for a null string decides the
      // field's value.
      substitute.entity = serializationService.parseObject(substitute.getIntent().getStringExtra("entity"), new TypeWrapper<CarInfoEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'entity' in class 'ClientCarInfoResultActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
