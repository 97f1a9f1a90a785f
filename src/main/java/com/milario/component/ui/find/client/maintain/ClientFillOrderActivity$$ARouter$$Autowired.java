/*
 * Fills a ClientFillOrderActivity's routed fields from the Intent that launched it. goodsId and
 * filterId are read as plain string extras. filters is parsed from a string extra into a list of
 * OilFilter, using the SerializationService that ARouter's navigation returns. If that lookup
 * yields null, filters is left as it was and only an error is logged.
 */
package com.milario.component.ui.find.client.maintain;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.component.ui.find.client.model.entity.ClientGoodDetailsEntity;

import java.util.List;

public class ClientFillOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientFillOrderActivity substitute = (ClientFillOrderActivity)target;
    substitute.goodsId = substitute.getIntent().getStringExtra("goodsId");
    substitute.filterId = substitute.getIntent().getStringExtra("filterId");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the full generic type List<OilFilter> at runtime,
      // so the parser knows the element type to build.
      substitute.filters = serializationService.parseObject(substitute.getIntent().getStringExtra("filters"), new TypeWrapper<List<ClientGoodDetailsEntity.OilFilter>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'filters' in class 'ClientFillOrderActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
