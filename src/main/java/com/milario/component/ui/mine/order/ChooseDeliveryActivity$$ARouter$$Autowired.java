/*
 * Fills ChooseDeliveryActivity's fields from its launching intent. refundid comes from the "id"
 * string extra, and choose comes from parsing the "delivery" string extra into a DeliveryCompany
 * through ARouter's SerializationService.
 */
package com.milario.component.ui.mine.order;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.model.entity.DeliveryCompany;

public class ChooseDeliveryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseDeliveryActivity substitute = (ChooseDeliveryActivity)target;
    // Without a registered SerializationService, choose is left untouched and only an error is
    // logged. The activity then treats the list as having no preselected company.
    if (null != serializationService) {
      substitute.choose = serializationService.parseObject(substitute.getIntent().getStringExtra("delivery"), new TypeWrapper<DeliveryCompany>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'choose' in class 'ChooseDeliveryActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.refundid = substitute.getIntent().getStringExtra("id");
  }
}
