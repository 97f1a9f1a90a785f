/*
 * Fills the groupId, title and content fields of CanAddGroupDetailActivity from the string extras
 * of the same names in its launching intent, leaving null for any extra that was not sent.
 * initShareJump runs after this injection and may replace groupId with a value taken from the
 * intent's URI.
 */
package com.milario.component.ui.home.group;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CanAddGroupDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CanAddGroupDetailActivity substitute = (CanAddGroupDetailActivity)target;
    substitute.groupId = substitute.getIntent().getStringExtra("groupId");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.content = substitute.getIntent().getStringExtra("content");
  }
}
