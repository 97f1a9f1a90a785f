/*
 * Copies the launching Intent's extras into the injectable fields of ClientCarCarfirmActivity when
 * that activity calls ARouter's inject. The int and String extras are read directly. The two
 * entity fields are parsed from string extras through a SerializationService looked up from
 * ARouter. If no such service is found, those fields keep their current value and an error is
 * logged instead.
 */
package com.milario.component.ui.find.client.mycar;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.component.ui.find.client.model.entity.CarDisplacementEntity;
import com.milario.component.ui.find.client.model.entity.ClientCarCarmEntity;

public class ClientCarCarfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, and the code treats a null result as
    // meaning no implementation is registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientCarCarfirmActivity substitute = (ClientCarCarfirmActivity)target;
    // The current field value is passed as the default, so when the "id" extra is absent the field
    // keeps what it already held (0 for a fresh activity).
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    // Unlike id, these string fields are always overwritten, so they become null whenever the
    // matching extra is missing.
    substitute.brandname = substitute.getIntent().getStringExtra("brandname");
    substitute.qiniu = substitute.getIntent().getStringExtra("qiniu");
    substitute.initial = substitute.getIntent().getStringExtra("initial");
    substitute.year = substitute.getIntent().getStringExtra("year");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic target type available at runtime so
      // the service can build a ClientCarCarmEntity from the string.
      substitute.carCarmEntity = serializationService.parseObject(substitute.getIntent().getStringExtra("carCarmEntity"), new TypeWrapper<ClientCarCarmEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'carCarmEntity' in class 'ClientCarCarfirmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.carDisplacementEntity = serializationService.parseObject(substitute.getIntent().getStringExtra("carDisplacementEntity"), new TypeWrapper<CarDisplacementEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'carDisplacementEntity' in class 'ClientCarCarfirmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
