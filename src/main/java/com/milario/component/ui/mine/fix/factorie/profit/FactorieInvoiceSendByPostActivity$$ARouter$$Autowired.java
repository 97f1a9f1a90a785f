/*
 * Fills the activity's entitys list from its launching intent. The activity calls this through
 * ARouter.getInstance().inject(this); it looks up ARouter's SerializationService and parses the
 * "entitys" string extra into a list of invoice entities. When no such service is registered,
 * nothing is assigned and an error is logged.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInvoiceAllEntity;

import java.util.ArrayList;

public class FactorieInvoiceSendByPostActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieInvoiceSendByPostActivity substitute = (FactorieInvoiceSendByPostActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the full generic type, so the parser builds
      // FactorieInvoiceAllEntity elements and not untyped maps.
      substitute.entitys = (ArrayList<FactorieInvoiceAllEntity>)serializationService.parseObject(substitute.getIntent().getStringExtra("entitys"), new TypeWrapper<ArrayList<FactorieInvoiceAllEntity>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'entitys' in class 'FactorieInvoiceSendByPostActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
