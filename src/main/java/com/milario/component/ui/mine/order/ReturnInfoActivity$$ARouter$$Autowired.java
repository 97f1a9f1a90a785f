/*
 * Copies two extras from the launching Intent into ReturnInfoActivity when ARouter injects it:
 * "id" into refundid and "orderid" into orderId.
 */
package com.milario.component.ui.mine.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReturnInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReturnInfoActivity substitute = (ReturnInfoActivity)target;
    // The keys differ from the field names because the activity's @Autowired annotations rename
    // them; a missing extra leaves its field null.
    substitute.refundid = substitute.getIntent().getStringExtra("id");
    substitute.orderId = substitute.getIntent().getStringExtra("orderid");
  }
}
