/*
 * When ARouter injection runs on the QR order screen, copies four string extras into its fields:
 * "car_id", "orderNum", "title" into titleStr and "time" into timeStr. Any missing extra leaves
 * its field null.
 */
package com.milario.component.ui.find.client.myorder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientQRCodeOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientQRCodeOrderActivity substitute = (ClientQRCodeOrderActivity)target;
    substitute.car_id = substitute.getIntent().getStringExtra("car_id");
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
    // The intent keys "title" and "time" differ from the field names titleStr and timeStr, so
    // callers must use the keys shown here.
    substitute.titleStr = substitute.getIntent().getStringExtra("title");
    substitute.timeStr = substitute.getIntent().getStringExtra("time");
  }
}
