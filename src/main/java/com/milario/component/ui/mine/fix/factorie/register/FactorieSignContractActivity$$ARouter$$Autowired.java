/*
 * Copies Intent extras into a FactorieSignContractActivity. The JSON "data" extra becomes a
 * String-to-Object map through the SerializationService that ARouter locates, and "token" and
 * "userType" are read directly. Without that service, data is left as it was and an error is
 * logged. userType keeps its prior value when its extra is missing.
 */
package com.milario.component.ui.mine.fix.factorie.register;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

public class FactorieSignContractActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieSignContractActivity substitute = (FactorieSignContractActivity)target;
    if (null != serializationService) {
      substitute.data = serializationService.parseObject(substitute.getIntent().getStringExtra("data"), new TypeWrapper<Map<String , Object>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'data' in class 'FactorieSignContractActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.token = substitute.getIntent().getStringExtra("token");
    substitute.userType = substitute.getIntent().getIntExtra("userType", substitute.userType);
  }
}
