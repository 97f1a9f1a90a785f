/*
 * Copies the int extras "total" and "identityStatus" from an AddInquiryActivity's launch intent
 * into the matching fields; when an extra is absent, the field keeps its current value, which is 0
 * as declared.
 */
package com.milario.component.ui.find.doctor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddInquiryActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires the target to be an AddInquiryActivity; any other object throws
    // ClassCastException here.
    AddInquiryActivity substitute = (AddInquiryActivity)target;
    substitute.total = substitute.getIntent().getIntExtra("total", substitute.total);
    substitute.identityStatus = substitute.getIntent().getIntExtra("identityStatus", substitute.identityStatus);
  }
}
