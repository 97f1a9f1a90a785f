/*
 * Fills ClientInvoiceOrderActivity's fields from its launching Intent. The "entity" extra is read
 * as a string and parsed into a ClientInvoiceDetailEntity by ARouter's SerializationService, and
 * "type" is read as an int. If no SerializationService is registered, entity keeps its current
 * value and an error is logged.
 */
package com.milario.component.ui.find.client.invoice;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.component.ui.find.client.model.entity.ClientInvoiceDetailEntity;

public class ClientInvoiceOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientInvoiceOrderActivity substitute = (ClientInvoiceOrderActivity)target;
    if (serializationService != null) {
      // The anonymous TypeWrapper subclass carries the generic type so the parser knows which
      // class to build.
      substitute.entity = (ClientInvoiceDetailEntity) serializationService.parseObject(substitute.getIntent().getStringExtra("entity"), new TypeWrapper<ClientInvoiceDetailEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'entity' in class 'ClientInvoiceOrderActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The field's current value is the default, so a missing "type" extra leaves it unchanged.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
