/*
 * Copies the "groupGoodsId", "title" and "content" string extras of the launching intent into the
 * matching fields of CanAddGroupActivity when ARouter injects it. An extra that was not sent
 * leaves its field null, and the cast in inject means the target must be that activity.
 */
package com.milario.component.ui.home.group;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CanAddGroupActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CanAddGroupActivity substitute = (CanAddGroupActivity)target;
    substitute.groupGoodsId = substitute.getIntent().getStringExtra("groupGoodsId");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.content = substitute.getIntent().getStringExtra("content");
  }
}
