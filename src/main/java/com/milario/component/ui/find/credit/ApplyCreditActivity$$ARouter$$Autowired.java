/*
 * Fills ApplyCreditActivity's entity field from the intent that launched it. inject looks up
 * ARouter's SerializationService, reads the string extra under the key "entity" and parses it as a
 * CreditEntity. It runs when ApplyCreditActivity calls ARouter.getInstance().inject(this).
 */
package com.milario.component.ui.find.credit;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.model.entity.CreditEntity;

public class ApplyCreditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyCreditActivity substitute = (ApplyCreditActivity)target;
    // Without a serialization service nothing is parsed: the error is logged and entity keeps its
    // previous value.
    if (null != serializationService) {
      substitute.entity = serializationService.parseObject(substitute.getIntent().getStringExtra("entity"), new TypeWrapper<CreditEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'entity' in class 'ApplyCreditActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
