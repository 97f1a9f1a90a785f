/*
 * Fills the activity's type and id fields from the intent that started it, when ARouter injects
 * it. If the "type" extra is absent, type keeps its current value; if "id" is absent, id becomes
 * null.
 */
package com.milario.component.ui.mine.profit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithdrawDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawDetailActivity substitute = (WithdrawDetailActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
