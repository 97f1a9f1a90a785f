/*
 * Reads the launching intent's "entity" string extra and turns it into a ManagerChildEntity
 * through the router's serialization service, which is looked up on each inject call.
 */
package com.milario.component.ui.mine.fix.manager.main;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.component.ui.mine.fix.manager.model.entity.ManagerChildEntity;

/**
 * Fills RegionalPartnerDetailActivity.entity from the extras of the launching intent.
 */
public class RegionalPartnerDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegionalPartnerDetailActivity substitute = (RegionalPartnerDetailActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type, so the parser gets
      // ManagerChildEntity's full type; a missing extra is passed on as null.
      substitute.entity = serializationService.parseObject(substitute.getIntent().getStringExtra("entity"), new TypeWrapper<ManagerChildEntity>(){}.getType());
    } else {
      // Without the service the field keeps whatever value it already had, and nothing is thrown.
      Log.e("ARouter::", "You want automatic inject the field 'entity' in class 'RegionalPartnerDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
