/*
 * Generated ARouter injector that copies intent extras onto a GroupGoodsActivity when inject is
 * called. The string extras goodsId and teamId are read as-is, so they are null when absent. The
 * int extras from and type keep the field's current value as their default.
 */
package com.milario.component.ui.home.group;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupGoodsActivity substitute = (GroupGoodsActivity)target;
    substitute.goodsId = substitute.getIntent().getStringExtra("goodsId");
    substitute.teamId = substitute.getIntent().getStringExtra("teamId");
    // For a missing extra, getIntExtra returns the field's own value, so from and type keep their
    // Java default of 0 unless the route sets them.
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
