/*
 * Fills the invoice activity's orderNum and orderPrice fields from the same-named string extras of
 * its Intent, after storing ARouter's SerializationService in a field; the activity triggers this
 * with ARouter.getInstance().inject(this).
 */
package com.milario.component.ui.find.client.invoice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientApplyInvoiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientApplyInvoiceActivity substitute = (ClientApplyInvoiceActivity)target;
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
    substitute.orderPrice = substitute.getIntent().getStringExtra("orderPrice");
  }
}
