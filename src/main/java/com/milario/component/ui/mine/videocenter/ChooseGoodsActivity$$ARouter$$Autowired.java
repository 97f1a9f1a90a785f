/*
 * Fills ChooseGoodsActivity's choose field from the "goods" Parcelable extra of the activity's
 * launch intent when ARouter's inject is called on that activity.
 */
package com.milario.component.ui.mine.videocenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.model.entity.GoodsEntity;

public class ChooseGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseGoodsActivity substitute = (ChooseGoodsActivity)target;
    // If the intent has no "goods" extra, getParcelableExtra returns null and nothing starts out
    // chosen.
    substitute.choose = (GoodsEntity) substitute.getIntent().getParcelableExtra("goods");
  }
}
