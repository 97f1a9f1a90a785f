/*
 * Copies the launch Intent extras into the same-named fields of a ClientCarInfoScanActivity when
 * ARouter's inject is called on it. The activity can then read those fields before it builds its
 * screens.
 */
package com.milario.component.ui.find.client.mycar;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientCarInfoScanActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientCarInfoScanActivity substitute = (ClientCarInfoScanActivity)target;
    substitute.cm_brand = substitute.getIntent().getStringExtra("cm_brand");
    substitute.img = substitute.getIntent().getStringExtra("img");
    substitute.vin = substitute.getIntent().getStringExtra("vin");
    substitute.car_factory = substitute.getIntent().getStringExtra("car_factory");
    substitute.model = substitute.getIntent().getStringExtra("model");
    substitute.displacement = substitute.getIntent().getStringExtra("displacement");
    substitute.year = substitute.getIntent().getStringExtra("year");
    substitute.cm_engineoil_volume = substitute.getIntent().getStringExtra("cm_engineoil_volume");
    // For an int extra, the field's current value is the default, so a missing "from" leaves the
    // field unchanged (0 unless set earlier). A missing string extra leaves its field null.
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
  }
}
