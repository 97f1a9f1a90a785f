/*
 * Copies Intent extras into a FactorieSignActivity. The JSON string extra "data" is parsed into a
 * String-to-String map by the SerializationService that ARouter locates, and "userType" and
 * "accountId" are read directly. If no such service is registered, data is left unset and only an
 * error is logged. userType keeps its current value when its extra is absent.
 */
package com.milario.component.ui.mine.fix.factorie.register;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

public class FactorieSignActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieSignActivity substitute = (FactorieSignActivity)target;
    if (null != serializationService) {
      substitute.data = serializationService.parseObject(substitute.getIntent().getStringExtra("data"), new TypeWrapper<Map<String , String>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'data' in class 'FactorieSignActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.userType = substitute.getIntent().getIntExtra("userType", substitute.userType);
    substitute.accountId = substitute.getIntent().getStringExtra("accountId");
  }
}
