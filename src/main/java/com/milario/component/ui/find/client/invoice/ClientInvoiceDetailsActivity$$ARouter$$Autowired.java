/*
 * Copies the "id" and "orderNum" string extras from the launching Intent into the matching fields
 * of a ClientInvoiceDetailsActivity when ARouter injection runs. An absent extra leaves its field
 * null.
 */
package com.milario.component.ui.find.client.invoice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientInvoiceDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientInvoiceDetailsActivity substitute = (ClientInvoiceDetailsActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
  }
}
