/*
 * Copies the launching Intent's extras into a FactorieContractActivity's fields when that activity
 * calls ARouter's inject. The path, accountId and signImg strings and the userType int are read
 * directly. The data map arrives as a serialized string and becomes a Map only through an
 * app-provided SerializationService, which is looked up again on every inject call.
 */
package com.milario.component.ui.mine.fix.factorie.register;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

public class FactorieContractActivity$$ARouter$$Autowired implements ISyringe {
  /**
   * Set from ARouter on each inject call and may be null when no implementation is registered.
   */
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieContractActivity substitute = (FactorieContractActivity)target;
    substitute.path = substitute.getIntent().getStringExtra("path");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic Map<String,String> type at runtime so
      // the service can parse into it rather than into a raw type.
      substitute.data = serializationService.parseObject(substitute.getIntent().getStringExtra("data"), new TypeWrapper<Map<String,String>>(){}.getType());
    } else {
      // Without a service only a log line is written and data keeps whatever value it had, null on
      // a freshly created activity.
      Log.e("ARouter::", "You want automatic inject the field 'data' in class 'FactorieContractActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // Using the field's current value as the default means a missing extra leaves userType
    // unchanged, 0 for a new instance.
    substitute.userType = substitute.getIntent().getIntExtra("userType", substitute.userType);
    substitute.accountId = substitute.getIntent().getStringExtra("accountId");
    substitute.signImg = substitute.getIntent().getStringExtra("signImg");
  }
}
