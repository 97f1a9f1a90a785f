/*
 * Copies five string extras (id, content, reward_money, thumb, success) from the launching Intent
 * into the same-named fields of a HostDialogActivity when ARouter injection runs on it. A field
 * gets null when its extra is absent, and a target that is not a HostDialogActivity fails the
 * cast.
 */
package com.milario.component.ui.home.group;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HostDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HostDialogActivity substitute = (HostDialogActivity)target;
    // Each key matches the field name exactly, so a caller must put extras under these literal
    // keys for the dialog to see them.
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.content = substitute.getIntent().getStringExtra("content");
    substitute.reward_money = substitute.getIntent().getStringExtra("reward_money");
    substitute.thumb = substitute.getIntent().getStringExtra("thumb");
    substitute.success = substitute.getIntent().getStringExtra("success");
  }
}
