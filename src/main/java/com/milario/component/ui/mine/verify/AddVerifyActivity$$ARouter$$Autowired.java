/*
 * When ARouter injects, this copies the "title" and "position" extras of AddVerifyActivity's
 * intent into its fields. position keeps its current value if that extra is absent.
 */
package com.milario.component.ui.mine.verify;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddVerifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddVerifyActivity substitute = (AddVerifyActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
