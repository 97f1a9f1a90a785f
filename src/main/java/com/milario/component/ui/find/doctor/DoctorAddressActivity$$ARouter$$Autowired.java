/*
 * Fills DoctorAddressActivity.choose during ARouter injection. It fetches the registered
 * SerializationService and uses it to parse the "choose" string extra from the activity's intent
 * into a DoctorAddressEntity.
 */
package com.milario.component.ui.find.doctor;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.model.entity.DoctorAddressEntity;

public class DoctorAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoctorAddressActivity substitute = (DoctorAddressActivity)target;
    // Without a SerializationService nothing is parsed: choose keeps whatever value it already
    // had, and the only effect is an error log.
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type at runtime, so the service knows
      // to build a DoctorAddressEntity.
      substitute.choose = (DoctorAddressEntity)serializationService.parseObject(substitute.getIntent().getStringExtra("choose"), new TypeWrapper<DoctorAddressEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'choose' in class 'DoctorAddressActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
