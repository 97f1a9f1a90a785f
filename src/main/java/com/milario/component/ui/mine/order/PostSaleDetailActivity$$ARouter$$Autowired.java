/*
 * Fills PostSaleDetailActivity's id field from the "id" string extra of its launching Intent,
 * after looking up ARouter's SerializationService into a field; the target must be that activity
 * or the cast fails.
 */
package com.milario.component.ui.mine.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PostSaleDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostSaleDetailActivity substitute = (PostSaleDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
