/*
 * Fills a FactoriePreviewContractActivity's data and userType fields from its launching Intent
 * when that activity calls ARouter's inject. The data map is deserialized through an app-provided
 * SerializationService, fetched again on each call; userType is read as a plain int extra.
 */
package com.milario.component.ui.mine.fix.factorie.register;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

public class FactoriePreviewContractActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactoriePreviewContractActivity substitute = (FactoriePreviewContractActivity)target;
    if (null != serializationService) {
      // Parsing needs the service, and the TypeWrapper subclass carries the full
      // Map<String,String> type.
      substitute.data = serializationService.parseObject(substitute.getIntent().getStringExtra("data"), new TypeWrapper<Map<String,String>>(){}.getType());
    } else {
      // Without a service, data stays unset, which later breaks next and the presenter calls that
      // use it.
      Log.e("ARouter::", "You want automatic inject the field 'data' in class 'FactoriePreviewContractActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // A missing extra keeps the field's current value, 0 on a new activity.
    substitute.userType = substitute.getIntent().getIntExtra("userType", substitute.userType);
  }
}
