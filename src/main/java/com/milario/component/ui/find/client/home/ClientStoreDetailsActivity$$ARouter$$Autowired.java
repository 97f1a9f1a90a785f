/*
 * Copies intent extras into a ClientStoreDetailsActivity when ARouter's inject is called on it.
 * shopId, from and mainType are read as ints, and each keeps the field's current value when its
 * extra is absent. entity is parsed from the "shop" string extra as a FactoryFindEntity through
 * ARouter's SerializationService. If that service cannot be found, entity is left unchanged and an
 * error is logged.
 */
package com.milario.component.ui.find.client.home;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.component.ui.find.client.model.entity.FactoryFindEntity;

public class ClientStoreDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientStoreDetailsActivity substitute = (ClientStoreDetailsActivity)target;
    substitute.shopId = substitute.getIntent().getIntExtra("shopId", substitute.shopId);
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type at runtime, so the parser knows
      // to build a FactoryFindEntity from the JSON string.
      substitute.entity = serializationService.parseObject(substitute.getIntent().getStringExtra("shop"), new TypeWrapper<FactoryFindEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'entity' in class 'ClientStoreDetailsActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.mainType = substitute.getIntent().getIntExtra("mainType", substitute.mainType);
  }
}
