/*
 * Fills DoctorAddAddressActivity's routed fields from its launch intent. The two address objects
 * arrive as strings and become DoctorAddressEntity through the routing library's
 * SerializationService; if no such service is found, each one is skipped with an error log and
 * keeps its prior value. total is read as an int extra and falls back to the field's current value
 * when the extra is absent. It must run after the intent exists, as the activity's initViews does
 * before loadBaseData.
 */
package com.milario.component.ui.find.doctor;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.model.entity.DoctorAddressEntity;

public class DoctorAddAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoctorAddAddressActivity substitute = (DoctorAddAddressActivity)target;
    if (null != serializationService) {
      substitute.entity = serializationService.parseObject(substitute.getIntent().getStringExtra("entity"), new TypeWrapper<DoctorAddressEntity>(){}.getType());
    } else {
        Log.e("ARouter::", "You want automatic inject the field 'entity' in class 'DoctorAddAddressActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.total = substitute.getIntent().getIntExtra("total", substitute.total);
    if (null != serializationService) {
      substitute.choose = serializationService.parseObject(substitute.getIntent().getStringExtra("choose"), new TypeWrapper<DoctorAddressEntity>(){}.getType());
    } else {
        Log.e("ARouter::", "You want automatic inject the field 'choose' in class 'DoctorAddAddressActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
