/*
 * Copies the orderId, no, total and addressId string extras from the target activity's intent into
 * its fields of the same names. DoctorRefundActivity runs this through ARouter's inject in
 * initViews, before it reads those fields. A missing extra leaves its field null.
 */
package com.milario.component.ui.find.doctor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DoctorRefundActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoctorRefundActivity substitute = (DoctorRefundActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.no = substitute.getIntent().getStringExtra("no");
    substitute.total = substitute.getIntent().getStringExtra("total");
    substitute.addressId = substitute.getIntent().getStringExtra("addressId");
  }
}
