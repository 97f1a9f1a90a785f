/*
 * Reads the string extra "invoiceImg" from the activity's launching intent and stores it in the
 * activity's invoiceImg field; a missing extra leaves the field null. The target must be a
 * ClientElectronicInvoiceActivity or the cast throws.
 */
package com.milario.component.ui.find.client.invoice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientElectronicInvoiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientElectronicInvoiceActivity substitute = (ClientElectronicInvoiceActivity)target;
    substitute.invoiceImg = substitute.getIntent().getStringExtra("invoiceImg");
  }
}
